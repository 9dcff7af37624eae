/*
 * Pairs a required poiCode with a nullable timeslot; Moshi needs a Date adapter to parse it.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.util.Date

data class FulfillmentOrderProductItemPoiDatas(
        @Json(name = "poiCode") val poiCode : String,
        @Json(name = "timeslot") val timeslot : Date?
) : Serializable
