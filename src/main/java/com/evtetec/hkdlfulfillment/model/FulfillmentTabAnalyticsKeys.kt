/*
 * Carries a nullable tab name read from the JSON key tabName.
 */
package com.evtetec.hkdlfulfillment.model

import com.squareup.moshi.Json
import java.io.Serializable

data class FulfillmentTabAnalyticsKeys(
        @Json(name = "tabName") val tabName: String?): Serializable
