/*
 * Holds one timeslot: an id plus an optional start and end time.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

import java.util.Date

data class ProductTimeslot(
    val id: String,
    val from: Date? = null,
    val to: Date? = null,
)
