package com.evtetec.wdpro.ma.das.domain.repositories.availability

import com.evtetec.wdpro.ma.das.domain.model.DasExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.support.core.result.Result

/**
 * This will take care of providing single experience availability either using V2 or V3 endpoint.
 * It will return Generic Single Experience Availability response
 * */
interface DasSingleExperienceAvailabilityRepository {

    /**
     * This will use availability V2
     * */
    suspend fun getSingleExperienceAvailability(
        parkId: String,
        experienceId: String
    ): Result<DasExperienceAvailabilityResponse>

    /**
     * This will use availability V3
     * Availability for the primary guest and the given guests.
     * */
    suspend fun getSingleExperienceAvailabilityForGuests(
        experienceId: String,
        primaryGuestId: String,
        guestIds: List<String>
    ): Result<DasExperienceAvailabilityResponse>
}
