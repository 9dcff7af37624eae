/*
 * Fetches one order's detail through CommerceService inside safeAPICall and unwraps the outcome
 * into either data or an exception.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.data.parseToCustomError
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderDetailResponse
import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService
import com.evtetec.hkdlcore.models.bases.APIResponse
import com.evtetec.hkdlcore.models.bases.safeAPICall

import javax.inject.Inject

class RemoteOrderDetailDataSource @Inject constructor(
    private val commerceService: CommerceService
){

    /**
     * Returns the inner data of a successful response. An APIResponse.Error is converted by
     * parseToCustomError and thrown, so callers get either an OrderDetailResponse or an exception.
     */
    suspend fun getOrderDetail(profileSession: String, orderId: String): OrderDetailResponse {
        return when(val response = safeAPICall { commerceService.order.detail(profileSession, orderId) }) {
            is APIResponse.Success -> response.data.data
            is APIResponse.Error -> throw response.parseToCustomError()
        }
    }


}
