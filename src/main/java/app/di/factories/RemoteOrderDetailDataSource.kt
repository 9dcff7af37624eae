/*
 * Fetches the detail of one order with a GET to /v2/orders/{orderId}/ on UDS_SVC through
 * networkManager's retrying request, sending the profile session and an authorization token, and
 * unwraps the reply to an OrderDetailResponse or throws.
 */
package app.di.factories

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlfulfillment.model.OrderDetailResponse
import javax.inject.Inject
import com.squareup.moshi.Types

class RemoteOrderDetailDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {
    /**
     * Parsing uses the parameterized type AkamaiResponse<OrderDetailResponse>, but the cast can
     * only check the AkamaiResponse class. A success whose data is not an AkamaiResponse throws
     * GenericError, and otherwise its data field is returned. A failure rethrows its exception, or
     * GenericError when it has none.
     */
    suspend fun getOrderDetail(
        profileSession: String,
        orderId: String
    ) =
        when (
            val response = networkManager.requestWithRetry(
                domain = NetworkDomain.UDS_SVC,
                endPoint = "/v2/orders/${orderId}/",
                httpMethod = HTTPMethod.GET,
                profileSession = profileSession,
                responseType = AkamaiResponse::class.java,
                modifyMoshiBuilder = OrderDetailRequestConfigurator,
                subTypes = Types.newParameterizedType(AkamaiResponse::class.java, OrderDetailResponse::class.java),
                withAuthorizationToken = true
            )
        ) {
            is HttpResult.Success -> (response.data as Any as? AkamaiResponse<OrderDetailResponse> ?: throw GenericError()).data
            is HttpResult.Failure -> throw response.exception ?: GenericError()
        }
}
