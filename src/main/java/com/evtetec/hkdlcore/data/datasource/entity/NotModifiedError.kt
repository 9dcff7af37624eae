/*
 * CustomError subtype named for a not-modified case; it forwards three values and leaves errorCode
 * null.
 */
package com.evtetec.hkdlcore.data.datasource.entity

class NotModifiedError(
    override val error: Throwable? = null,
    override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
    override val errorMessage: String? = null
) : CustomError(error, errorResponse, errorMessage)
