/*
 * Pairs a poiCode string with a timeslot Date that may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

data class V1POIInfo(
    val poiCode: String,
    val timeslot: Date?
)
