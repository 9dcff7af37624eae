/*
 * Holds the guests, experience and start time of day for a booking request, and every field may be
 * null.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import java.time.LocalTime

data class CreateBookingRequestBody(
    val guestIds: List<String>?,
    val bookingGuestId: String?,
    val primaryGuestId: String?,
    val experienceId: String?,
    val startTime: LocalTime?
)
