/*
 * Maps a V2 single-experience response, whose fields sit under a nested experience object, into
 * one domain availability entry. A null experience, a null or empty id, a null type, or a null
 * start or end time each throws an exception instead of producing a partial entry.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper

import com.evtetec.wdpro.ma.das.domain.model.DasExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityV2
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV2

import javax.inject.Inject

class SingleExperienceAvailabilityResponseMapper @Inject constructor() {

    operator fun invoke(response: SingleExperienceAvailabilityResponseV2): DasExperienceAvailabilityResponse {
        // run scopes the nested experience, so id, type and the times below are its fields, not
        // the response's; a null experience falls through to the elvis at the end and throws.
        return response.experience?.run {
            // A null available becomes false, and unlike the list mapper, the times are passed
            // through unchanged and the park-close flag is taken from the experience.
            DasExperienceAvailabilityResponse(
                facilityId = requireNotNull(id.takeIf { !it.isNullOrEmpty() }),
                type = when (
                    type
                        ?: throw IllegalStateException(
                            "Fds for unsupported facility type"
                        )
                ) {
                    ExperienceAvailabilityV2.Type.ATTRACTION -> "Attraction"
                    ExperienceAvailabilityV2.Type.ENTERTAINMENT -> "Entertainment"
                },
                available = available ?: false,
                nextAvailableStartDateTime = nextAvailableStartDateTime
                    ?: throw IllegalStateException("Start time should not be NULL"),
                nextAvailableEndDateTime = nextAvailableEndDateTime
                    ?: throw IllegalStateException("End time should not be NULL"),
                showTimeSchedule = showTime,
                experienceEndsBeforeParkClose = experienceEndsBeforeParkClose
            )
        } ?: throw IllegalStateException("experience information should not be NULL")
    }
}
