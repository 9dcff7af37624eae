/*
 * Declares the version-one entitlement calls: create a booking and get a BookingResponse, or
 * delete entitlements and get a Unit-typed HttpResponse.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlement

import com.evtetec.wdpro.httpclient.HttpResponse
import com.evtetec.wdpro.ma.das.services.models.response.BookingResponse

interface EntitlementResource {

    fun createBookingV1(request: CreateBookingV1Payload): HttpResponse<BookingResponse>

    fun deleteEntitlements(request: DeleteEntitlementsPayload): HttpResponse<Unit>
}
