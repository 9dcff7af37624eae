package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.PricesCalculateProduct
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.PricesCalculateProductRequest
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.VoucherRequest
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlcore.utilities.LocaleUtility
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

import javax.inject.Inject

class RemotePricesCalculateDataSource @Inject constructor(
    private val networkManager: NetworkManager,
) {
    /**
     * The token and vouchers may each be null and are passed on unchanged; a null product list is
     * sent as an empty one.
     */
    suspend fun pricesCalculate(
        token: String?,
        productList: List<PricesCalculateProduct>?,
        vouchers: List<VoucherRequest>?,
    ): PricesCalculateData {
        // The language is read from the current locale on every call. The channel is always the
        // fixed "MOBILE_APP".
        val request = PricesCalculateProductRequest(
            language = LocaleUtility.localeForUDSCall,
            salesChannel = "MOBILE_APP",
            products = productList.orEmpty(),
            vouchers = vouchers,
        )
        // Gives Moshi the full generic type AkamaiResponse<PricesCalculateData>, so the payload is
        // decoded as PricesCalculateData.
        val type: ParameterizedType =
            Types.newParameterizedType(AkamaiResponse::class.java, PricesCalculateData::class.java)

        // A failure throws its exception, or GenericError when it has none.
        return when (
            val result = networkManager.requestWithRetry(
                domain = NetworkDomain.UDS_SVC,
                endPoint = "/prices/calculate/",
                profileSession = token,
                httpMethod = HTTPMethod.POST,
                requestBody = request,
                responseType = AkamaiResponse::class.java,
                subTypes = type,
            )
        ) {
            is HttpResult.Success -> {
                // A missing body fails the non-null cast before the error check.
                val data = result.data as Any as? AkamaiResponse<PricesCalculateData>
                    ?: throw GenericError()
                // Returns only the payload inside the envelope.
                data.data
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
