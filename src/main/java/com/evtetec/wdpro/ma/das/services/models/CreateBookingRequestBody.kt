/*
 * Booking request data; its start is a local time of day with no date attached.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalTime

data class CreateBookingRequestBody(
    val guestIds: List<String>,
    val bookingGuestId: String,
    val primaryGuestId: String,
    val experienceId: String,
    val startTime: LocalTime,
)
