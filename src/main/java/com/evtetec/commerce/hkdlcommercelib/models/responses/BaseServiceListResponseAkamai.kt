/*
 * Generic wrapper, with a Moshi-generated adapter, for list responses: items of type T arrive
 * under data, beside an optional update time and conversation id.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseServiceListResponseAkamai<T>(
    @Json(name = "lastUpdatedTime") val lastUpdatedTime: Date?,
    @Json(name = "conversationId") val conversationId: String?,
    @Json(name = "data") val data: List<T>
)
