package com.evtetec.hkdlcore.models.bases

/**
 * Base class for HTTP response.
 *
 * @param T type of [data] field.
 * @property data field of requested data.
 */
data class UDSBaseObjectResponse<T>(
    val conversationId: String = "",
    val data: T,
)
