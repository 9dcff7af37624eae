/*
 * Looks up vouchers at the /voucher/ endpoint on the UDS_SVC domain, tied to a profile session and
 * filtered by optional voucher and POI codes. The envelope is unwrapped into a list, and errors
 * are thrown rather than returned as an empty list.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.models.responses.VoucherResponse
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiListResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.squareup.moshi.Types
import javax.inject.Inject

class RemoteVoucherDataSource @Inject constructor(private val networkManager: NetworkManager) {
  /**
   * profileToken goes through as the profile session unchanged, even when null.
   */
  suspend fun getVoucherList(profileToken: String?, voucherCode: String?, poiCode: String?): List<VoucherResponse> {
    // Either value may be null, and the map keeps both keys regardless. Whether a null parameter
    // is actually sent is left to NetworkManager.
    val params = mapOf(
      "voucherCode" to voucherCode,
      "poiCode" to poiCode
    )

    // Builds the generic type AkamaiListResponse<VoucherResponse> for deserialization. It must
    // match the unchecked responseType cast below.
    val typeToken = Types.newParameterizedType(AkamaiListResponse::class.java, VoucherResponse::class.java)
    // A Success with null data throws GenericError. A Failure rethrows its exception, falling back
    // to GenericError when none is present.
    return when (val result = networkManager.requestWithRetry<AkamaiListResponse<VoucherResponse>>(
      domain = NetworkDomain.UDS_SVC,
      endPoint = "/voucher/",
      httpMethod = HTTPMethod.GET,
      profileSession = profileToken,
      requestParams = params,
      responseType = AkamaiListResponse::class.java as Class<AkamaiListResponse<VoucherResponse>>,
      subTypes = typeToken
    )) {
      is HttpResult.Success -> (result.data ?: throw GenericError()).data
      is HttpResult.Failure -> throw result.exception ?: GenericError()
    }
  }
}
