/*
 * Creates baskets and orders with POST calls to the UDS_SVC domain through
 * NetworkManager.requestWithRetry, then takes the payload out of an AkamaiResponse envelope. Each
 * method builds a Moshi parameterized type for the envelope and its payload and passes it with the
 * raw envelope class. A success is reduced to the inner data, and a failure becomes a thrown
 * exception. The two methods share no state and can be called in any order, but only createOrder
 * sends a profile session.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.domain.entity.OrderCreationData
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.responses.BasketCreateResponse
import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType

import javax.inject.Inject

class RemoteCheckOutDataSource @Inject constructor(
    private val networkManager: NetworkManager,
) {
    suspend fun createBasket(request: BasketCreateRequest): BasketCreateResponse {
        // Types.newParameterizedType describes AkamaiResponse<BasketCreateResponse>, and it is
        // passed as subTypes next to the raw AkamaiResponse class in responseType.
        val type: ParameterizedType =
            Types.newParameterizedType(AkamaiResponse::class.java, BasketCreateResponse::class.java)
        // A Failure rethrows its own exception, or GenericError if it carries none. A success
        // whose body is not an AkamaiResponse also ends in GenericError.
        return when (
            val result = networkManager.requestWithRetry(
                domain = NetworkDomain.UDS_SVC,
                endPoint = "/basket/",
                httpMethod = HTTPMethod.POST,
                requestBody = request,
                responseType = AkamaiResponse::class.java,
                subTypes = type,
            )
        ) {
            is HttpResult.Success -> {
                // A missing body fails the non-null cast before the error check.
                val akamaiResponse = result.data as Any as? AkamaiResponse<BasketCreateResponse>
                    ?: throw GenericError()
                // Only the inner payload is returned, and the envelope is dropped.
                akamaiResponse.data
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }

    /**
     * Works like createBasket but posts to "/orders/", forwards profileSession to requestWithRetry
     * and decodes OrderCreationData.
     */
    suspend fun createOrder(profileSession: String, request: OrderCreateRequest): OrderCreationData {
        val type: ParameterizedType =
            Types.newParameterizedType(AkamaiResponse::class.java, OrderCreationData::class.java)
        return when (
            val result = networkManager.requestWithRetry(
                domain = NetworkDomain.UDS_SVC,
                endPoint = "/orders/",
                profileSession = profileSession,
                httpMethod = HTTPMethod.POST,
                requestBody = request,
                responseType = AkamaiResponse::class.java,
                subTypes = type,
            )
        ) {
            is HttpResult.Success -> {
                // A missing body fails the non-null cast before the error check.
                val akamaiResponse = result.data as Any as? AkamaiResponse<OrderCreationData>
                    ?: throw GenericError()
                // As in createBasket, the caller gets only the envelope's data.
                akamaiResponse.data
            }
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }
}
