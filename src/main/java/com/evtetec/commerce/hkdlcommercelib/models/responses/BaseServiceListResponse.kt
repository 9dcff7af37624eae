/*
 * List envelope without Moshi annotations; both metadata fields are nullable but still required
 * arguments.
 */
package com.evtetec.commerce.hkdlcommercelib.models.responses

import java.util.Date

data class BaseServiceListResponse<T>(
    val lastUpdatedTime: Date?,
    val conversationId: String?,
    val data: List<T>
)
