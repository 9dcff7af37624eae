/*
 * Supplies BaseController with what a version-two booking creation needs: a fixed path, the
 * payload's CreateBookingRequestBodyV2 to send, and a POST whose response is typed as the same
 * BookingResponse that version one uses.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlementv2

import com.evtetec.wdpro.ma.das.services.models.response.BookingResponse
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class CreateBookingController(
    config: ControllerConfiguration,
) : BaseController<CreateBookingPayload, BookingResponse>(config) {

    override fun endpoint(parameters: CreateBookingPayload): String = "api/v2/bookings"

    override fun getRequestBody(parameters: CreateBookingPayload): Any =
        parameters.requestBody

    override fun getRestRequestType(): RestRequestType.Post<BookingResponse> =
        RestRequestType.Post(BookingResponse::class.java)
}
