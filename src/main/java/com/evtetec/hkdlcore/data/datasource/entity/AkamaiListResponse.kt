/*
 * Moshi envelope that pairs a list payload of T with an optional update time and conversation id.
 */
package com.evtetec.hkdlcore.data.datasource.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AkamaiListResponse<T>(
    @Json(name = "lastUpdatedTime") val lastUpdatedTime: Date?,
    @Json(name = "conversationId") val conversationId: String?,
    @Json(name = "data") val data: List<T>
)
