/*
 * Throwable base for these errors; its message and cause come from the wrapped error, not from
 * errorMessage.
 */
package com.evtetec.hkdlcore.data.datasource.entity

open class CustomError(
    open val error: Throwable? = null,
    open val errorResponse: AkamaiUDSErrorResponse<*>? = null,
    open val errorMessage: String? = null,
    open val errorCode: String? = null
) : Throwable(error?.message, error)
