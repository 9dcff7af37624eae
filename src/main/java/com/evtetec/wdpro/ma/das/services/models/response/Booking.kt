/*
 * Immutable booking record: an optional ID, time window, assignment details and list of
 * entitlements, with separate nullable single-experience and multi-experience fields, and nothing
 * requiring exactly one of them to be set.
 */
package com.evtetec.wdpro.ma.das.services.models.response

import com.evtetec.wdpro.ma.das.services.models.MultiExperienceDetails
import com.evtetec.wdpro.ma.das.services.models.SingleExperienceDetails
import java.time.LocalDateTime

/**
 * Every field is nullable, so callers must handle a booking with no ID, times or entitlements.
 */
data class Booking(val id: String?,
                   val entitlements: List<AbbreviatedEntitlement>?,
                   val startDateTime: LocalDateTime?,
                   val endDateTime: LocalDateTime?,
                   val assignmentDetails: AssignmentDetails?,
                   val singleExperienceDetails: SingleExperienceDetails?,
                   val multiExperienceDetails: MultiExperienceDetails?)
