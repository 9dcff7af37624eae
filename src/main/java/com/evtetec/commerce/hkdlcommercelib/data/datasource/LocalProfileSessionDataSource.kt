/*
 * Reads the signed-in user's session token and signs the user out through HKDLProfileUtils.
 * signOut suspends until the profile library's callback reports success or failure.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import android.content.Context
import com.evtetec.hkdlprofile.apiHelper.HKDLDAPICallInterface
import com.evtetec.hkdlprofile.utils.HKDLProfileUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import javax.inject.Inject

class LocalProfileSessionDataSource @Inject constructor(private val context: Context) {

    enum class Result {
        SUCCESS,
        FAILURE;

        var message: String? = null
    }

    fun getSessionToken(): String? {
        if (!HKDLProfileUtils.isLoggedIn(context)) {
            return null
        }
        var sessionToken = HKDLProfileUtils.getPortalToken(context) ?: return null
        // Strips one trailing semicolon, so "abc;" becomes "abc" and "abc;;" becomes "abc;". The
        // isNotEmpty check keeps substring from getting a negative index on an empty token.
        if (sessionToken.isNotEmpty() && sessionToken.substring(sessionToken.length - 1) == ";") {
            sessionToken = sessionToken.substring(0, sessionToken.length - 1)
        }
        return sessionToken
    }

    /**
     * Each callback resumes with the callback's response as the message. suspendCoroutine allows a
     * single resume, so a second callback would throw.
     */
    suspend fun signOut(): Result = suspendCoroutine { continuation ->
        // Sign out
        HKDLProfileUtils.signOut(context, object: HKDLDAPICallInterface {
            override fun onFailure(response: String?) {
                val signOutResult = Result.FAILURE.apply {
                    message = response
                }
                continuation.resume(signOutResult)
            }

            override fun onSuccess(response: String?) {
                val signOutResult = Result.SUCCESS.apply {
                    message = response
                }
                continuation.resume(signOutResult)
            }
        })
    }
}
