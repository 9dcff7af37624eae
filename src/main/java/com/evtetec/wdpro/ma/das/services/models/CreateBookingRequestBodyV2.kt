/*
 * Booking request data whose time window is a start and an end, each a full local date and time.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalDateTime

data class CreateBookingRequestBodyV2(
    val guestIds: List<String>,
    val bookingGuestId: String,
    val primaryGuestId: String,
    val experienceId: String,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
)
