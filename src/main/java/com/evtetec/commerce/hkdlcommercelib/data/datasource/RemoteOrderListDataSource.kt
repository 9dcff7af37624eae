/*
 * Requests a profile's order list from CommerceService, filtered by optional product type, subtype
 * and sales channel, and by a creation cutoff computed as today minus daysSinceCreation.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import com.evtetec.commerce.hkdlcommercelib.models.responses.BaseServiceListResponseAkamai
import com.evtetec.commerce.hkdlcommercelib.models.responses.OrderListResponse
import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService

import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import javax.inject.Inject

class RemoteOrderListDataSource @Inject constructor(
    private val commerceService: CommerceService
){
    /**
     * Subtracts minusDay days, takes midnight of that day in Hong Kong time and formats it with
     * milliseconds and a zone offset, giving text such as ...T00:00:00.000+08.
     */
    private fun formatDate(date: LocalDate, minusDay: Int): String {
        val minus = date.minusDays(minusDay.toLong())
        val dateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        return minus.atStartOfDay()
            .atZone(ZoneId.of("Asia/Hong_Kong"))
            .format(dateTimeFormatter)
    }

    fun getOrderList(profileSession: String, productType: String?, productSubType: String?, salesChannel: String?, daysSinceCreation: Int): List<OrderListResponse> {
        // LocalDate.now() uses the device's default zone, which may differ from the Hong Kong zone
        // applied in formatDate.
        val toDate = LocalDate.now()

        val createdAfterDate = formatDate(toDate, daysSinceCreation)
        // The cast does not check the element type, and a response of another class throws
        // ClassCastException.
        val response = commerceService.getOrderList(profileSession, productType, productSubType, salesChannel, createdAfterDate) as BaseServiceListResponseAkamai<OrderListResponse>
        return response.data
    }
}
