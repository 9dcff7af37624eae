/*
 * Converts a multi-experience availability payload into domain availability entries, one per
 * listed experience. Each experience must carry a non-empty id, a type, and both start and end
 * times. If any of these is missing, the whole conversion throws rather than skipping that
 * experience.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability.mapper

import com.evtetec.wdpro.ma.das.domain.model.DasExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityResponseV2
import com.evtetec.wdpro.ma.das.services.models.response.ExperienceAvailabilityV2

import java.time.LocalDateTime

import javax.inject.Inject

class FdsAvailabilityResponseMapper @Inject constructor() {

    operator fun invoke(response: ExperienceAvailabilityResponseV2): List<DasExperienceAvailabilityResponse> {
        // A null experiences list yields an empty list, not an error.
        return response.experiences?.map {
            // A missing available becomes false, and experienceEndsBeforeParkClose is always false
            // here. Start and end times are rebuilt with LocalDateTime.parse on their toString
            // text, which throws DateTimeParseException unless that text is in ISO local date-time
            // form.
            DasExperienceAvailabilityResponse(
                facilityId = requireNotNull(it.id.takeIf { id -> !id.isNullOrEmpty() }),
                type = when (
                    it.type
                        ?: throw IllegalStateException(
                            "Fds for unsupported facility type"
                        )
                ) {
                    // A null type throws before this when is evaluated, so only these two values
                    // ever reach it.
                    ExperienceAvailabilityV2.Type.ATTRACTION -> "Attraction"
                    ExperienceAvailabilityV2.Type.ENTERTAINMENT -> "Entertainment"
                },
                available = it.available ?: false,
                nextAvailableStartDateTime = it.nextAvailableStartDateTime?.let { dateTime ->
                    LocalDateTime.parse(dateTime.toString())
                } ?: throw IllegalStateException("Return time should not be null"),
                nextAvailableEndDateTime = it.nextAvailableEndDateTime?.let { dateTime ->
                    LocalDateTime.parse(dateTime.toString())
                } ?: throw IllegalStateException("Return time should not be null"),
                showTimeSchedule = it.showTime,
                experienceEndsBeforeParkClose = false
            )
        } ?: emptyList()
    }
}
