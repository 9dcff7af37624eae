/*
 * Fetches a JWT as a raw string with one GET to a URL the caller supplies, sending the profile
 * session token as the __p cookie through the network manager's retrying file request.
 */
package com.evtetec.hkdlprofile.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.networks.decoder.DecoderType
import com.squareup.moshi.Types
import javax.inject.Inject

/**
 * Remotely fetch the Akamai JWT
 */
class RemoteAuthTokenJWTDataSource @Inject constructor(private val networkManager: NetworkManager) {

    suspend fun fetchJWT(url: String, profileSessionToken: String): String {
        val res = networkManager.requestFileWithRetry(
            domain = NetworkDomain.EMPTY,
            endPoint = url,
            httpMethod = HTTPMethod.GET,
            responseType = String::class.java,
            withCustomHeader = mapOf("Cookie" to "__p=$profileSessionToken"),
            isJsonFileDownload = false
        )
        // The caller gets either the response body or an exception: a failure rethrows its own
        // exception, or GenericError when it carries none.
        return when (res) {
            is HttpResult.Success -> res.data as String
            is HttpResult.Failure -> throw res.exception ?: GenericError()
        }
    }
}
