/*
 * Open general-purpose CustomError subtype; like its siblings it never sets errorCode, so that
 * stays null.
 */
package com.evtetec.hkdlcore.data.datasource.entity

open class GenericError(
    override val error: Throwable? = null,
    override val errorResponse: AkamaiUDSErrorResponse<*>? = null,
    override val errorMessage: String? = null
) : CustomError(error, errorResponse, errorMessage)
