/*
 * Wraps a list payload with an optional last-update time and conversation id.
 */
package com.evtetec.hkdlcore.models.responses

import java.util.Date

data class BaseServiceListResponse<T>(val lastUpdatedTime: Date?,
                                      val conversationId: String?,
                                      val data: List<T>)
