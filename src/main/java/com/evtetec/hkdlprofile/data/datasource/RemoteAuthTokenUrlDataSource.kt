/*
 * Asks the authentication service for a return URL with one GET to a fixed path and returns the
 * response body unchanged as a string, using the network manager's retrying file request.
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
 * Remotely fetch the Akamai authentication return URL
 */
class RemoteAuthTokenUrlDataSource @Inject constructor(private val networkManager: NetworkManager) {

    suspend fun fetchReturnUrl(callback: String): String {
        val res = networkManager.requestFileWithRetry(
            domain = NetworkDomain.NONE,
            endPoint = "/a2s/svc/authenticate/?client=example-mobile&flow=profile&callback=$callback",
            httpMethod = HTTPMethod.GET,
            responseType = String::class.java,
            isJsonFileDownload = false
        )
        // No null is ever returned: a failure throws its own exception, or GenericError when it
        // carries none.
        return when (res) {
            is HttpResult.Success -> res.data as String
            is HttpResult.Failure -> throw res.exception ?: GenericError()
        }
    }
}
