/*
 * Fetches an HTML page from a remote source and pulls one value out of it with a caller-supplied
 * regex. It can fetch a JWT from a page requested with a session token, or a return URL from a
 * callback page, which is then URL-decoded as UTF-8.
 */
package com.evtetec.hkdlprofile.data.repository

import com.evtetec.hkdlprofile.data.datasource.RemoteAuthTokenJWTDataSource
import com.evtetec.hkdlprofile.data.datasource.RemoteAuthTokenUrlDataSource
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import javax.inject.Inject

class AuthTokenGenerationRepository @Inject constructor(
    private val remoteAuthTokenUrlDataSource: RemoteAuthTokenUrlDataSource,
    private val remoteAuthTokenJWTDataSource: RemoteAuthTokenJWTDataSource
) {

    private fun extractWithRegex(text: String, regexStr: String): String {
        val regex = Regex(regexStr)
        val matches = regex.find(text)
        // The value comes from capture group 1. No match, or a blank capture, throws
        // IllegalArgumentException.
        val jwt = matches?.groups?.get(1)?.value
        if(jwt.isNullOrBlank()) {
            throw IllegalArgumentException("String not found with regex")
        }
        return jwt
    }


    suspend fun fetchJWT(url: String, profileSessionToken: String, regexStr: String): String {
        val html = remoteAuthTokenJWTDataSource.fetchJWT(url, profileSessionToken)
        return extractWithRegex(html, regexStr)
    }

    @Throws(UnsupportedEncodingException::class)
    suspend fun fetchReturnUrl(callback: String, regexStr: String): String {
        val html = remoteAuthTokenUrlDataSource.fetchReturnUrl(callback)
        val returnUrl = extractWithRegex(html, regexStr)
        return URLDecoder.decode(returnUrl, "UTF-8")
    }
}
