/*
 * Fetches an order's detail through the remote data source, and turns an already fetched detail
 * response into pairs of product name and terms link, one pair per product id.
 */
package com.evtetec.commerce.hkdlcommercelib.data.repository

import com.evtetec.commerce.hkdlcommercelib.data.datasource.RemoteOrderDetailDataSource
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderDetailResponse
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderProduct

import javax.inject.Inject

class OrderDetailRepository @Inject constructor(
    private val remoteOrderDetailDataSource: RemoteOrderDetailDataSource
) {
    suspend fun getOrderDetail(
        profileSession: String,
        orderId: String
    ) = remoteOrderDetailDataSource.getOrderDetail(profileSession, orderId)

    suspend fun getTncListFromResponse(orderDetailResponse: OrderDetailResponse) : List<Pair<String, String>> {
        val tncList = orderDetailResponse.orderItems
        val distinctTnc = mutableSetOf<String>()
        // add returns false for a productId already seen, so only the first item of each id stays:
        // items A, B, A keep A and B.
        val uniqueOrderProduct = tncList.filter {
            distinctTnc.add(it.productId)
        }

        // A null tncURL becomes an empty string.
        return uniqueOrderProduct.map { Pair(it.productName, it.detail.tncURL.orEmpty()) }
    }

}
