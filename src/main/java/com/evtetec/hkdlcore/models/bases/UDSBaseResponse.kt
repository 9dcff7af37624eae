package com.evtetec.hkdlcore.models.bases

/**
 * Base class for HTTP response.
 *
 * @param T type of [data] field.
 * @property data field of requested multiple data.
 */
data class UDSBaseResponse<T>(
    val conversationId: String = "",
    val data: List<T>,
)
