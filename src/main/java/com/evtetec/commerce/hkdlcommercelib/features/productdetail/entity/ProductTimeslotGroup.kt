/*
 * Groups the timeslots that belong to one poiCode.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail.entity

data class ProductTimeslotGroup(
    val poiCode: String,
    val timeslotList: List<ProductTimeslot>
)
