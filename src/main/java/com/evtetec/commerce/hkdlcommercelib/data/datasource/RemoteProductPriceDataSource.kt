/*
 * Fetches one product price from a URL the caller supplies and returns the parsed response. Any
 * failure, including an empty body, is thrown.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.ProductPriceResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import javax.inject.Inject

class RemoteProductPriceDataSource @Inject constructor(private val networkManager: NetworkManager) {
  /**
   * With NetworkDomain.NONE, url serves as the whole endpoint. Unlike the static-assets source, a
   * blank url is not short-circuited here.
   */
  suspend fun getProductPrice(url: String): ProductPriceResponse {
    // There is no list envelope, so the plain class serves as both responseType and subTypes. A
    // Success with null data throws GenericError.
    return when (val result = networkManager.requestWithRetry<ProductPriceResponse>(
      domain = NetworkDomain.NONE,
      endPoint = url,
      httpMethod = HTTPMethod.GET,
      responseType = ProductPriceResponse::class.java,
      subTypes = ProductPriceResponse::class.java
    )) {
      is HttpResult.Success -> result.data ?: throw GenericError()
      is HttpResult.Failure -> throw result.exception ?: GenericError()
    }
  }
}
