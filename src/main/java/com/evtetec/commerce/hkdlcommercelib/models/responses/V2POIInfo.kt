/*
 * Pairs a POI code with an optional timeslot, which may be null.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

data class V2POIInfo(
        val poiCode: String,
        val timeslot: Date?)
