/*
 * Open CustomError subtype for an expired session; it forwards three values and leaves errorCode
 * null.
 */
package com.evtetec.hkdlcore.data.datasource.entity

open class SessionExpiredError(
    override val error: Throwable? = null,
    override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
    override val errorMessage: String? = null
) : CustomError(error, errorResponse, errorMessage)
