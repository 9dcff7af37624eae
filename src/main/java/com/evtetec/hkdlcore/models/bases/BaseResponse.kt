/*
 * Generic envelope pairing a payload with status, code and conversation identifier fields.
 */
package com.evtetec.hkdlcore.models.bases

data class BaseResponse<out T>(
        val status: String?,
        val data: T,
        val code: String?,
        val conversationID: String?,
)
