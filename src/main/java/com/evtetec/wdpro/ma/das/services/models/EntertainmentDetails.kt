/*
 * Where a show takes place and its start and end date-times.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalDateTime

data class EntertainmentDetails(
    val locationId: String,
    val showStartDateTime: LocalDateTime,
    val showEndDateTime: LocalDateTime
)
