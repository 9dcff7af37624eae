/*
 * Fetches the inventory of one product with a GET to the UDS_SVC domain. The skipDetails=true
 * query is always attached. The response is decoded as AkamaiResponse<ProductInventoryResponse>
 * through a Moshi parameterized type, and only its data is returned. A failure throws its own
 * exception, or GenericError if none is attached.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.models.responses.ProductInventoryResponse
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

import javax.inject.Inject

class RemoteProductInventoryDataSource @Inject constructor(
    private val networkManager: NetworkManager,
) {
    /**
     * The productId goes into the path exactly as given, so "123" gives the endpoint
     * "/products/123/inventory/?skipDetails=true".
     */
    suspend fun inventory(productId: String): ProductInventoryResponse? {
        val type: ParameterizedType =
            Types.newParameterizedType(AkamaiResponse::class.java, ProductInventoryResponse::class.java)
        // There is no request body or profile session, so only the path and the response types are
        // sent.
        return when (
            val result = networkManager.requestWithRetry(
                domain = NetworkDomain.UDS_SVC,
                endPoint = "/products/$productId/inventory/?skipDetails=true",
                httpMethod = HTTPMethod.GET,
                responseType = AkamaiResponse::class.java,
                subTypes = type,
            )
        ) {
            is HttpResult.Success -> {
                // A missing body fails the non-null cast before the error check.
                val data = result.data as Any as? AkamaiResponse<ProductInventoryResponse>
                    ?: throw GenericError()
                // The envelope is dropped, and the inventory payload is what the caller receives.
                data.data
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
