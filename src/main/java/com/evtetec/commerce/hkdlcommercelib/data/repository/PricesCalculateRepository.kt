/*
 * Requests a price calculation for products and vouchers. It first gets the profile session token
 * from ProfileSessionRepository, then passes the token and both lists to
 * RemotePricesCalculateDataSource.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemotePricesCalculateDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.PricesCalculateProduct
import com.evtetec.commerce.hkdlcommercelib.domain.entity.request.VoucherRequest
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.PricesCalculateData
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import javax.inject.Inject

class PricesCalculateRepository
    @Inject
    constructor(
        private val remotePricesCalculateDataSource: RemotePricesCalculateDataSource,
        private val profileSessionRepository: ProfileSessionRepository,
    ) {
        suspend fun pricesCalculate(
            productList: List<PricesCalculateProduct>,
            vouchers: List<VoucherRequest>,
        ): PricesCalculateData {
            // A null token throws SessionExpiredError before any remote call is made, so callers
            // must catch it to handle a missing or expired session.
            val profileSession = profileSessionRepository.getSessionToken() ?: throw SessionExpiredError()
            return remotePricesCalculateDataSource.pricesCalculate(profileSession, productList, vouchers)
        }
    }
