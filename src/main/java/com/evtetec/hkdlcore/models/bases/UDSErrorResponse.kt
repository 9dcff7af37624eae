package com.evtetec.hkdlcore.models.bases

import com.google.gson.annotations.Expose

/**
 * Base class for error HTTP response.
 *
 * @param T type of [data] field.
 * @property data field of requested data.
 */
data class UDSErrorResponse<T>(
    var httpCode: Int? = 0,
    @Expose
    val errorCode: String,
    @Expose
    val errorDescription: String,
    @Expose
    val conversationId: String,
    @Expose
    val data: T,
)
