/*
 * Fetches the mobile app's product list from the UDS_SVC domain through the injected
 * NetworkManager and unwraps the AkamaiListResponse envelope into a plain list. The endpoint is
 * built from a fixed product channel plus the current locale. The request is sent through
 * requestWithRetry, and the result is either the list or a thrown exception. Callers never get an
 * empty list in place of an error, so they must catch what is thrown.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductListResponse
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiListResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.squareup.moshi.Types
import javax.inject.Inject

class RemoteProductListDataSource @Inject constructor(private val networkManager: NetworkManager) {
  suspend fun getProductList(): List<ProductListResponse> {
    // The language value is read from LocaleUtility on every call, so each fetch uses the value
    // current at that moment.
    val path = "/v2/products/?productChannel=MOBILE_APP&language=${LocaleUtility.localeForUDSCall}"

    // The raw class loses its generic argument, so this parameterized type tells the deserializer
    // to read AkamaiListResponse<ProductListResponse>. It must agree with the unchecked
    // responseType cast below.
    val typeToken = Types.newParameterizedType(AkamaiListResponse::class.java, ProductListResponse::class.java)
    // A Success whose data is null becomes a GenericError. A Failure rethrows its own exception,
    // or GenericError when it carries none.
    return when (val result = networkManager.requestWithRetry<AkamaiListResponse<ProductListResponse>>(
      domain = NetworkDomain.UDS_SVC,
      endPoint = path,
      httpMethod = HTTPMethod.GET,
      responseType = AkamaiListResponse::class.java as Class<AkamaiListResponse<ProductListResponse>>,
      subTypes = typeToken
    )) {
      is HttpResult.Success -> (result.data ?: throw GenericError()).data
      is HttpResult.Failure -> throw result.exception ?: GenericError()
    }
  }
}
