package app.di.factories

import com.evtetec.hkdlfulfillment.model.OrderListResponse
import javax.inject.Inject

/**
 * Repository class for retrieving user order data from
 * the data source
 */
class OrderListRepository @Inject constructor(private val remoteOrderListDataSource: RemoteOrderListDataSource){

    /**
     * Method that retrieves User order data as a list of OrderListResponse objects.
     *
     * @param profileSession profile session key
     * @param productType product type to filter order products by
     * @param productSubType product sub type to filter order products by
     * @param salesChannel sales channel to filter order products by
     * @param daysSinceCreation Integer range between the oldest valid order creation and the most recent
     */
    suspend fun getOrderList(
        profileSession: String,
        productType: String?,
        productSubType: String?,
        salesChannel: String?,
        daysSinceCreation: Int
    ) = remoteOrderListDataSource.getOrderList(
        profileSession,
        productType,
        productSubType,
        salesChannel,
        daysSinceCreation
    )
}
