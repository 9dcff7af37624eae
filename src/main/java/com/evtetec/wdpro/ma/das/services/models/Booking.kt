/*
 * Describes a booking's time window, entitlements and assignment; the single and multi experience
 * details are both nullable, so either may be absent.
 */
package com.evtetec.wdpro.ma.das.services.models

import java.time.LocalDateTime

data class Booking(
    val id: String,
    val entitlements: List<AbbreviatedEntitlement>,
    val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime,
    val assignmentDetails: AssignmentDetails,
    val singleExperienceDetails: SingleExperienceDetails?,
    val multiExperienceDetails: MultiExperienceDetails?
)
