/*
 * Single-item envelope whose metadata defaults to null, so callers only need to pass data.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

data class BaseServiceResponse<T>(
    val lastUpdatedTime: Date? = null,
    val conversationId: String? = null,
    val data: T
)
