/*
 * Implements EntitlementResource by handing each call to its own controller, all built from one
 * shared ControllerConfiguration.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlement

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.BookingResponse
import com.evtetec.wdpro.ma.services.controllers.ControllerConfiguration

class EntitlementResourceImpl(config: ControllerConfiguration) : EntitlementResource {
    /**
     * Both controllers are created once per instance and reused for every call, so config is only
     * read here at construction.
     */
    private val createBookingV1Controller = CreateBookingV1Controller(config)
    private val deleteEntitlementsController = DeleteEntitlementsController(config)

    override fun createBookingV1(request: CreateBookingV1Payload): HttpResponse<BookingResponse> =
        createBookingV1Controller.execute(request)

    override fun deleteEntitlements(request: DeleteEntitlementsPayload): HttpResponse<Unit> =
        deleteEntitlementsController.execute(request)
}
