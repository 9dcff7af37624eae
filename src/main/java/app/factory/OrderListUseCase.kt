/*
 * Loads the order list for the current session, passing the optional filters and the day window to
 * the repository unchanged; without a session token it throws SessionExpiredError and makes no
 * request.
 */
package app.factory

import app.di.factories.OrderListRepository
import app.di.factories.SessionRepository
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlfulfillment.model.OrderListResponse
import javax.inject.Inject

class OrderListUseCase @Inject constructor(
    private val profileSessionRepository: SessionRepository,
    private val orderListRepository: OrderListRepository
) {

    @Throws(SessionExpiredError::class)
    suspend fun getOrderList(
        productType: String?,
        productSubType: String?,
        salesChannel: String?,
        daysSinceCreation: Int
    ): List<OrderListResponse> {
        // The token is read once here, so the request uses the token current at call time even if
        // the session changes while the call suspends.
        return profileSessionRepository.sessionToken?.let { token ->
            orderListRepository.getOrderList(
                profileSession = token,
                productType = productType,
                productSubType = productSubType,
                salesChannel = salesChannel,
                daysSinceCreation = daysSinceCreation
            )
        } ?: throw SessionExpiredError()
    }
}
