/*
 * Carries the same booking fields as CreateBookingRequestBody, but uses a full start and end
 * date-time instead of one time of day.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import java.time.LocalDateTime

data class CreateBookingRequestBodyV2(
    val guestIds: List<String>?,
    val bookingGuestId: String?,
    val primaryGuestId: String?,
    val experienceId: String?,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?
)
