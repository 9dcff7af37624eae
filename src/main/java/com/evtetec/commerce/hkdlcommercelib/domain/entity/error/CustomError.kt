/*
 * Defines the library's errors as a sealed Throwable hierarchy, so callers can throw and catch
 * them and branch exhaustively on the API, generic and expired-session cases.
 */
package com.evtetec.commerce.hkdlcommercelib.domain.entity.error

import com.evtetec.hkdlcore.models.bases.UDSErrorResponse

sealed class CustomError : Throwable() {

    data class APIError(
        val error: Throwable? = null,
        val errorResponse: UDSErrorResponse<*>? = null
    ) : CustomError()

    data class GenericError(
        val error: Throwable? = null,
        var errorMessage: String?
    ) : CustomError()

    data class SessionExpiredError(val error: Throwable? = null) : CustomError()
}
