/*
 * Wraps one payload of type T; the update time and conversation id default to null.
 */
package com.evtetec.hkdlcore.models.responses

import java.util.Date

data class BaseServiceResponse<T>(val lastUpdatedTime: Date? = null,
                                  val conversationId: String? = null,
                                  val data: T)
