/*
 * Moshi response envelope whose "data" field holds a list of T, plus optional update time and
 * conversation ID.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter, so a missing non-null "data" field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class AkamaiBaseServiceListResponse<T>(
    @Json(name = "lastUpdatedTime") val lastUpdatedTime: Date?,
    @Json(name = "conversationId") val conversationId: String?,
    @Json(name = "data") val data: List<T>
)
