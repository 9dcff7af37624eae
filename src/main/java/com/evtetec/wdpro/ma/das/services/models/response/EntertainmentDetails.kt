/*
 * Gives a show's location ID with its start and end date-times, each of which may be null.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import java.time.LocalDateTime

data class EntertainmentDetails(
    val locationId: String?,
    val showStartDateTime: LocalDateTime?,
    val showEndDateTime: LocalDateTime?
)
