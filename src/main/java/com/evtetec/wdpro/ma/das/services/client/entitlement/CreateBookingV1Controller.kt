/*
 * Supplies BaseController with what a version-one booking creation needs: a fixed path, the
 * payload's request body to send, and a POST whose response is typed as BookingResponse.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlement

import com.evtetec.wdpro.ma.das.services.models.response.BookingResponse
import com.evtetec.wdpro.ma.services.controllers.BaseController
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class CreateBookingV1Controller(
    config: ControllerConfiguration,
) : BaseController<CreateBookingV1Payload, BookingResponse>(config) {

    /**
     * The path never depends on the payload.
     */
    override fun endpoint(parameters: CreateBookingV1Payload): String = "api/v1/bookings"

    override fun getRequestBody(parameters: CreateBookingV1Payload): Any =
        parameters.requestBody

    override fun getRestRequestType(): RestRequestType.Post<BookingResponse> =
        RestRequestType.Post(BookingResponse::class.java)
}
