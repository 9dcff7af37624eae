/*
 * Passes an order list query straight to the remote order list source and returns its list
 * unchanged. The query holds the caller's session, optional product type, subtype and sales
 * channel filters, and a day count.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderListDataSource
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListResponse

import javax.inject.Inject

class OrderListRepository @Inject constructor(
    private val remoteOrderListDataSource: RemoteOrderListDataSource
) {
    fun getOrderList(
        profileSession: String,
        productType: String?,
        productSubType: String?,
        salesChannel: String?,
        daysSinceCreation: Int
    ): List<OrderListResponse> = remoteOrderListDataSource.getOrderList(
        profileSession,
        productType,
        productSubType,
        salesChannel,
        daysSinceCreation
    )
}
