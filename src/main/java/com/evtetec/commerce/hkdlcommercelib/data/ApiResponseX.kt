/*
 * Turns an APIResponse.Error into a Throwable by reading the wrapped error's localized message as
 * an AkamaiUDSErrorResponse JSON body. A 401 response with code DOWNSTREAM_AUTHENTICATION_FAILED
 * becomes a SessionExpiredError. Any other result becomes a GenericError carrying that message.
 */
package com.evtetec.commerce.hkdlcommercelib.data

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiUDSErrorResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.google.gson.Gson

fun APIResponse.Error.parseToCustomError(): Throwable {
    try {
        val errorResponse = Gson().fromJson(error.localizedMessage, AkamaiUDSErrorResponse::class.java)
        return when(errorResponse.httpCode) {
            401 -> {
                if (errorResponse.errorCode == "DOWNSTREAM_AUTHENTICATION_FAILED") {
                    SessionExpiredError(error)
                } else {
                    GenericError(error, errorMessage = error.localizedMessage)
                }
            }
            else -> {
                GenericError(error, errorMessage = error.localizedMessage)
            }
        }
    } catch (e: Exception) {
        // Any exception falls back to GenericError, including a message that is not JSON or one
        // that Gson reads as null before httpCode is accessed.
        return GenericError(error, errorMessage = error.localizedMessage)
    }
}
