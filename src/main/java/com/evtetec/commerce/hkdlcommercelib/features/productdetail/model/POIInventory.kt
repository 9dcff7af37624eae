package com.evtetec.commerce.hkdlcommercelib.features.productdetail.model

import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType

/**
 * A point of interest and its showtimes.
 * [poiCode] is the code of the point of interest
 * [timeslots] is a list of showtimes.
 */
data class POIInventory(
    val poiCode: String,
    val type: POIType? = null,
    val timeslots: List<POIShowtime> = emptyList()
)
