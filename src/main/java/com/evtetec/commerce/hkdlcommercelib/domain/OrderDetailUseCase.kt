/*
 * Loads an order's detail for the current session. It reads the stored session token, fails when
 * there is none, and then asks the order detail repository. Building the terms list is passed
 * straight through to that repository, with no session check.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.repository.OrderDetailRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.CustomError
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderDetailResponse

import javax.inject.Inject

class OrderDetailUseCase @Inject constructor(
    private val profileSessionRepository: ProfileSessionRepository,
    private val orderDetailRepository: OrderDetailRepository
) {
    suspend fun getOrderDetail(orderId: String): OrderDetailResponse {
        // A missing token throws SessionExpiredError before any order request is made.
        val profileEntitlementSession =
            profileSessionRepository.getSessionToken() ?: throw CustomError.SessionExpiredError()
        return orderDetailRepository.getOrderDetail(
            profileSession = profileEntitlementSession,
            orderId = orderId
        )
    }

    suspend fun getOrderTncList(orderDetailResponse: OrderDetailResponse) =
        orderDetailRepository.getTncListFromResponse(orderDetailResponse)
}
