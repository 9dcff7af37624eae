/*
 * Immutable tab entry that pairs a product tag with a tab key, an integer order and an optional
 * analytics key.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnePlatformTab(
    val productTag: String,
    val tabKey: String,
    val order: Int,
    val analyticsKey: String?
) : Parcelable
