/*
 * Moshi-generated JSON model; redemptionStatus and validTillDatetime have no defaults, so parsing
 * fails when either is missing, while the pickup fields default to null.
 */
package com.evtetec.hkdlfulfillment.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedemptionOrder(

        @Json(name = "redemptionStatus")
        val redemptionStatus: Int,
        @Json(name = "pickUpCounterCode")
        val pickUpCounterCode: String? = null,
        @Json(name = "pickUpNumber")
        val pickUpNumber: String? = null,
        @Json(name = "validTillDatetime")
        val validTillDatetime: String

)
