/*
 * Parcelable showtime with optional start and end dates, an availability flag and an event id.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.model

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class POIShowtime(
    val from: Date? = null,
    val to: Date? = null,
    val available: Boolean = false,
    val eventId: Int = 0
) : Parcelable
