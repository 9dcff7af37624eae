/*
 * Declares a suspending contract for booking several guests into one experience over a
 * start-to-end time window.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.review_confirm

import com.evtetec.wdpro.ma.support.core.result.Result

import java.time.LocalDateTime

interface CreateDASBookingRepository {
    /**
     * Reports the outcome as a Result carrying no value, so callers only learn success or failure.
     */
    suspend fun createDasBooking(
        bookingGuestId: String,
        primaryGuestId: String,
        guestIds: List<String>,
        experienceId: String,
        startTime: LocalDateTime,
        endTime: LocalDateTime,
    ):Result<Unit>
}
