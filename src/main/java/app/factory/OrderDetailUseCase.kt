/*
 * Fetches an order's details with the current session token and turns a response into pairs of
 * strings, both by delegating to the order detail repository; a missing token fails before any
 * repository call.
 */
package app.factory

import app.di.factories.OrderDetailRepository
import app.di.factories.SessionRepository
import com.evtetec.hkdlcore.data.datasource.entity.SessionExpiredError
import com.evtetec.hkdlfulfillment.model.OrderDetailResponse
import javax.inject.Inject

class OrderDetailUseCase @Inject constructor(
    private val profileSessionRepository: SessionRepository,
    private val orderDetailRepository: OrderDetailRepository
) {

    @Throws(SessionExpiredError::class)
    suspend fun getOrderDetail(orderId: String): OrderDetailResponse {
        // A null token is thrown as SessionExpiredError instead of calling the repository.
        return profileSessionRepository.sessionToken?.let { token ->
            orderDetailRepository.getOrderDetail(token, orderId)
        } ?: throw SessionExpiredError()
    }

    suspend fun toDisplayRows(orderDetailResponse: OrderDetailResponse): List<Pair<String, String>> {
        return orderDetailRepository.toProductPairs(orderDetailResponse)
    }
}
