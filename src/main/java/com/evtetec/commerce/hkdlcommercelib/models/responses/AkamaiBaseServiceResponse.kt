/*
 * Moshi response envelope holding a single T under "data", plus optional update time and
 * conversation ID.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter, and reading Date fields needs a Date adapter registered with
 * Moshi.
 */
@JsonClass(generateAdapter = true)
data class AkamaiBaseServiceResponse<T>(
    @Json(name = "lastUpdatedTime") val lastUpdatedTime: Date?,
    @Json(name = "conversationId") val conversationId: String?,
    @Json(name = "data") val data: T
)
