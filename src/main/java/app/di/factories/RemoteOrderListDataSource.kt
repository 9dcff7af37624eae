/*
 * Fetches the order list for a profile session from the UDS service's /v2/orders/ endpoint with
 * retry, filtered by product type, subtype, sales channel and a creation-date lower bound.
 * getOrderList computes that bound with formatStartOfDay, sends an authorized GET whose Moshi
 * builder is extended by registerTypes, and unwraps the list envelope's data; every failure
 * surfaces as a thrown exception.
 */
package app.di.factories

import com.evtetec.hkdlcore.data.datasource.entity.AkamaiListResponse
import com.evtetec.hkdlcore.data.datasource.entity.GenericError
import com.evtetec.hkdlcore.data.datasource.entity.HTTPMethod
import com.evtetec.hkdlcore.data.datasource.entity.HttpResult
import com.evtetec.hkdlcore.data.datasource.entity.NetworkDomain
import com.evtetec.hkdlcore.di.managers.NetworkManager
import com.evtetec.hkdlfulfillment.model.OrderListResponse
import app.loading.registerTypes
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import com.squareup.moshi.Types

class RemoteOrderListDataSource @Inject constructor(
    private val networkManager: NetworkManager
) {

    suspend fun getOrderList(
        profileSession: String,
        productType: String?,
        productSubType: String?,
        salesChannel: String?,
        daysSinceCreation: Int
    ): List<OrderListResponse> {
        // The lower bound is midnight Hong Kong time, daysSinceCreation days before today; 0 means
        // the start of today.
        val createdDatetimeFrom = formatStartOfDay(LocalDate.now(), daysSinceCreation)

        // A success whose body is not the expected list envelope, and a failure that carries no
        // exception, both throw GenericError.
        return when (val result = networkManager.requestWithRetry(
            domain = NetworkDomain.UDS_SVC,
            endPoint = "/v2/orders/",
            httpMethod = HTTPMethod.GET,
            profileSession = profileSession,
            requestParams = mapOf(
                "productType" to productType,
                "productSubType" to productSubType,
                "salesChannel" to salesChannel,
                "createdDatetimeFrom" to createdDatetimeFrom
            ),
            responseType = AkamaiListResponse::class.java,
            subTypes = Types.newParameterizedType(AkamaiListResponse::class.java, OrderListResponse::class.java),
            withAuthorizationToken = true,
            modifyMoshiBuilder = { registerTypes() }
        )) {
            is HttpResult.Success -> (result.data as Any? as? AkamaiListResponse<OrderListResponse> ?: throw GenericError()).data
            is HttpResult.Failure -> throw result.exception ?: GenericError()
        }
    }

    private fun formatStartOfDay(date: LocalDate, minusDay: Int): String {
        // Shadows the parameter; a negative minusDay moves the date forward instead of back.
        val date = date.minusDays(minusDay.toLong())
        // A single X prints the offset as hours only when the minutes are zero, so Hong Kong's
        // +08:00 gives a result such as today minus 2 days ending in T00:00:00.000+08.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")

        val localDateTime = date.atStartOfDay()
        val timeZone = ZoneId.of("Asia/Hong_Kong")
        val zonedDateTime = localDateTime.atZone(timeZone)

        return zonedDateTime.format(formatter)
    }
}
