/*
 * Wraps the version-one booking body so it can travel through CreateBookingV1Controller.
 */
package com.evtetec.wdpro.ma.das.services.client.entitlement

import com.evtetec.wdpro.ma.das.services.models.CreateBookingRequestBody

data class CreateBookingV1Payload(
    val requestBody: CreateBookingRequestBody,
)
