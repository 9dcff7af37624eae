/*
 * CustomError subtype for an expired auth token; it forwards its three values and leaves errorCode
 * null.
 */
package com.evtetec.hkdlcore.data.datasource.entity

class AuthTokenExpiredError(
    override val error: Throwable? = null,
    override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
    override val errorMessage: String? = null
) : CustomError(error, errorResponse, errorMessage)
