package app.di.factories

import com.evtetec.hkdlfulfillment.model.OrderDetailResponse
import javax.inject.Inject

class OrderDetailRepository @Inject constructor(
    private val remoteOrderDetailDataSource: RemoteOrderDetailDataSource
) {
    /**
     * Delegates unchanged, so failures from the remote data source reach callers as thrown
     * exceptions.
     */
    suspend fun getOrderDetail(
        profileSession: String,
        orderId: String
    ) = remoteOrderDetailDataSource.getOrderDetail(
        profileSession = profileSession,
        orderId = orderId
    )

    // Pairs each product, distinct by id, with its terms-and-conditions URL (empty when it has none)
    suspend fun toProductPairs(orderDetailResponse: OrderDetailResponse) =
        orderDetailResponse.orderItems.distinctBy { it.productId }.map { orderProduct ->
            Pair(orderProduct.productName, orderProduct.detail.tncURL.orEmpty())
        }
}
