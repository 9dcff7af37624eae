/*
 * Wraps the version-two booking body for CreateBookingController to send.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlementv2

import com.evtetec.wdpro.ma.das.services.models.CreateBookingRequestBodyV2

data class CreateBookingPayload(
    val requestBody: CreateBookingRequestBodyV2,
)
