/*
 * The inventory for one point of interest: its code, an optional type, and its timeslots, which
 * default to none.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import com.evtetec.commerce.hkdlcommercelib.models.ui.POIType

data class POIInventory(
    val poiCode: String,
    val type: POIType? = null,
    val timeslots: List<POIShowtime> = emptyList()
)
