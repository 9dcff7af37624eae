/*
 * Moshi-mapped record pairing a POI code with an optional time slot, where either the start or the
 * end may be null in the JSON.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import java.util.Date

data class FulfillmentOrderProductItemPoiDatas(
    @Json(name = "poiCode")                 val poiCode: String,
    @Json(name = "timeslotFrom")            val timeslotFrom: Date?,
    @Json(name = "timeslotUntil")           val timeslotUntil: Date?,
)
