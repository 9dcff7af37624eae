/*
 * Sends basket and order creation calls to RemoteCheckOutDataSource; both are suspend functions,
 * so they must run inside a coroutine.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteCheckOutDataSource
import com.evtetec.commerce.hkdlcommercelib.domain.entity.OrderCreationData
import com.evtetec.commerce.hkdlcommercelib.models.requests.BasketCreateRequest
import com.evtetec.commerce.hkdlcommercelib.models.requests.OrderCreateRequest
import javax.inject.Inject

class CheckOutRepository
    @Inject
    constructor(
        private val remoteCheckOutDataSource: RemoteCheckOutDataSource,
    ) {
        // Keeps only basketId from the data source's response and drops the rest.
        suspend fun createBasket(request: BasketCreateRequest): String = remoteCheckOutDataSource.createBasket(request).basketId

        // The caller supplies profileSession here; nothing in this class looks one up.
        suspend fun createOrder(
            profileSession: String,
            request: OrderCreateRequest,
        ): OrderCreationData = remoteCheckOutDataSource.createOrder(profileSession, request)
    }
