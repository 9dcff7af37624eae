/*
 * Downloads a static asset as raw text from a URL the caller supplies. A blank URL returns an
 * empty string, and a network failure is thrown.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import javax.inject.Inject

class RemoteStaticAssetsDataSource @Inject constructor(private val networkManager: NetworkManager) {
  suspend fun getStaticAssets(url: String): String {
    // Blank input such as "" or "   " returns an empty string without making any network call.
    if (url.isBlank()) return ""

    // isJsonFileDownload = false keeps the body as a String. Success data is returned as it is,
    // with no null check.
    return when (val staticAssets = networkManager.requestFileWithRetry<String>(
      domain = NetworkDomain.EMPTY,
      endPoint = url,
      httpMethod = HTTPMethod.GET,
      responseType = String::class.java,
      isJsonFileDownload = false
    )) {
      is HttpResult.Success -> staticAssets.data
      is HttpResult.Failure -> throw staticAssets.exception ?: GenericError()
    }
  }
}
