/*
 * Turns an HTTP status code into a localized user-facing message by passing a fixed string key to
 * the Context localize extension.
 */
package com.evtetec.hkdlcore.networks

import android.content.Context
import com.evtetec.hkdlcore.extensions.localize
import java.net.HttpURLConnection
import javax.inject.Inject

class ErrorMessageHelper @Inject constructor(
    private val applicationContext: Context
){
    /**
     * 302 maps to MAINTENANCE_MODE, and 401, 404 and 405 map to their own keys. 500 and every
     * other code, such as 503, share RUNTIME_EXCEPTION.
     */
    fun localizeErrorMessage(statusCode: Int): String {
        return when (statusCode) {
            HttpURLConnection.HTTP_MOVED_TEMP -> applicationContext.localize("MAINTENANCE_MODE")
            HttpURLConnection.HTTP_UNAUTHORIZED -> applicationContext.localize("AUTHENTICATION_FAILED")
            HttpURLConnection.HTTP_INTERNAL_ERROR -> applicationContext.localize("RUNTIME_EXCEPTION")
            HttpURLConnection.HTTP_NOT_FOUND -> applicationContext.localize("RESOURCE_NOT_FOUND")
            HttpURLConnection.HTTP_BAD_METHOD -> applicationContext.localize("METHOD_NOT_ALLOWED")
            else -> applicationContext.localize("RUNTIME_EXCEPTION")// Default case
        }
    }
}
