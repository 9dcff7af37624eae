/*
 * Fetches a POI location config from a URL through the network manager's retrying request and
 * keeps a local copy before handing it back. On success the parsed object is serialized again with
 * Gson and written to a file whose name is derived from the URL. On failure the call throws and
 * nothing is written.
 */
package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.data.model.PoiLocationConfig
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class RemotePoiLocationConfigDataSource @Inject constructor(
    private val context: Context,
    private val networkManager: NetworkManager
) {

    /*
   * Writing to the file, function is to convert the data object to JSON string
   */
    private fun writeFileInLocalStorage(url: String, poiLocationConfig: PoiLocationConfig) {
        val poiLocationConfigString = Gson().toJson(poiLocationConfig)
        // The file name comes from getFileNameFromString(url), not from the caller.
        LocalFileUtils.writeFile(
            context,
            HKDLCommonResourceManager.ResourcePath.getFileNameFromString(url),
            poiLocationConfigString
        )
    }

    /*
    * This function to get Poi config from Remote
    * The result is stored locally and returned; failures are thrown
    */
    suspend fun getPoiLocationConfig(url: String): PoiLocationConfig {
        // Retries happen inside requestWithRetry, and this function suspends until it gets a
        // single HttpResult back.
        val response = networkManager.requestWithRetry(
            domain = NetworkDomain.NONE,
            endPoint = url,
            httpMethod = HTTPMethod.GET,
            responseType = PoiLocationConfig::class.java,
            subTypes = PoiLocationConfig::class.java
        )

        // A Failure rethrows its own exception, or a GenericError when it carries none.
        when (response) {
            is HttpResult.Failure -> throw response.exception ?: GenericError()
            is HttpResult.Success -> {
                // A Success with null data also throws GenericError before anything is written.
                // Otherwise the data is written first and is returned only after
                // writeFileInLocalStorage finishes.
                val data = response.data ?: throw GenericError()
                writeFileInLocalStorage(url, data)
                return data
            }
        }
    }
}
