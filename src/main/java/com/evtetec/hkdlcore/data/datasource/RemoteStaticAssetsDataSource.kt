/*
 * Downloads a text asset from a given URL through the network manager's retrying file request and
 * returns the body as a String. It throws on failure and stores nothing locally.
 */
package com.evtetec.hkdlcore.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import javax.inject.Inject

class RemoteStaticAssetsDataSource @Inject constructor(private val networkManager: NetworkManager){

    suspend fun getStaticAssets(url: String): String {
        // A blank URL, e.g. "   ", returns an empty string at once and makes no request.
        if (url.isBlank()) { return "" }
        // Each call asks the network again (no-store); the text comes back as it is, not as JSON.
        val response = networkManager.requestFileWithRetry(
            domain = NetworkDomain.EMPTY,
            endPoint = url,
            httpMethod = HTTPMethod.GET,
            responseType = String::class.java,
            isJsonFileDownload = false,
        )

        // A Failure throws its exception, or a GenericError when none is set; a Success returns
        // the body unchanged.
        when (response) {
            is HttpResult.Failure -> throw response.exception ?: GenericError()
            is HttpResult.Success -> {
                val data = response.data
                return data
            }
        }

    }
}
