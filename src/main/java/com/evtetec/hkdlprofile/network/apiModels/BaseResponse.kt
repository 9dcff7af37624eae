/*
 * Generic envelope holding status, code, conversation ID and payload, with every field nullable.
 */
package com.evtetec.hkdlprofile.network.apiModels

data class BaseResponse<T>(
    val status: String?,
    val data: T?,
    val code: String?,
    val conversationID : String?
)
