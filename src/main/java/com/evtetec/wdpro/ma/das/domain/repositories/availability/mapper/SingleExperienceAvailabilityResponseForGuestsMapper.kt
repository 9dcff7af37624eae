/*
 * Turns a single-experience V3 response into one domain availability entry for guests. The entry
 * is always marked available, and start time, end time and the park-close flag are copied over
 * directly. An exception is thrown when the id is null or empty, the type is null, or either time
 * is null.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper

import com.evtetec.wdpro.ma.das.domain.model.DasExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.das.services.models.response.SingleExperienceAvailabilityResponseV3

import javax.inject.Inject

class SingleExperienceAvailabilityResponseForGuestsMapper @Inject constructor() {

    operator fun invoke(response: SingleExperienceAvailabilityResponseV3): DasExperienceAvailabilityResponse {
        return response.run {
            // available is set to true whatever the response holds, and the times are passed
            // through without the re-parsing the list mapper does.
            DasExperienceAvailabilityResponse(
                facilityId = requireNotNull(id.takeIf { !it.isNullOrEmpty() }),
                type = when (
                    type
                        ?: throw IllegalStateException(
                            "Fds for unsupported facility type"
                        )
                ) {
                    // A null type throws before this when is evaluated, so only these two values
                    // reach it.
                    SingleExperienceAvailabilityResponseV3.Type.ATTRACTION -> "Attraction"
                    SingleExperienceAvailabilityResponseV3.Type.ENTERTAINMENT -> "Entertainment"
                },
                available = true,
                nextAvailableStartDateTime = startDateTime
                    ?: throw IllegalStateException("Start time should not be NULL"),
                nextAvailableEndDateTime = endDateTime
                    ?: throw IllegalStateException("End time should not be NULL"),
                showTimeSchedule = showTimeSchedule,
                experienceEndsBeforeParkClose = experienceEndsBeforeParkClose
            )
        }
    }
}
