/*
 * Implements EntitlementV2Resource by forwarding createBooking to one CreateBookingController,
 * which is built at construction from the given configuration and reused for every call.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlementv2

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.BookingResponse
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class EntitlementV2ResourceImpl(config: ControllerConfiguration) : EntitlementV2Resource {
    private val createBookingController = CreateBookingController(config)

    override fun createBooking(request: CreateBookingPayload): HttpResponse<BookingResponse> =
        createBookingController.execute(request)
}
