/*
 * Declares the single version-two entitlement call, which creates a booking and returns an
 * HttpResponse of BookingResponse.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlementv2

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.BookingResponse

interface EntitlementV2Resource {

    fun createBooking(request: CreateBookingPayload): HttpResponse<BookingResponse>
}
