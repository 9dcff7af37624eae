/*
 * Fetches the order list for the current session. It reads the stored session token first, then
 * hands it with the caller's filters and day count to the order list repository. Unlike the detail
 * use case, getOrderList is a plain function rather than a suspending one.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.data.repository.OrderListRepository
import com.evtetec.commerce.hkdlcommercelib.data.repository.ProfileSessionRepository
import com.evtetec.commerce.hkdlcommercelib.domain.entity.error.CustomError
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListResponse

import javax.inject.Inject

class OrderListUseCase @Inject constructor(
    private val profileSessionRepository: ProfileSessionRepository,
    private val orderListRepository: OrderListRepository
) {
    fun getOrderList(
        productType: String?,
        productSubType: String?,
        salesChannel: String?,
        daysSinceCreation: Int
    ): List<OrderListResponse> {
        // With no stored token, SessionExpiredError is thrown and the repository is never called.
        val profileEntitlementSession =
            profileSessionRepository.getSessionToken() ?: throw CustomError.SessionExpiredError()
        // Named arguments keep the three nullable String filters matched to their parameters,
        // since swapping them would still compile.
        return orderListRepository.getOrderList(
            profileSession = profileEntitlementSession,
            productType = productType,
            productSubType = productSubType,
            salesChannel = salesChannel,
            daysSinceCreation = daysSinceCreation
        )
    }
}
