/*
 * Contract for fetching eligibility rules for a primary guest's chosen guests at an experience and
 * park, wrapped in a Result.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party_selection

import com.evtetec.wdpro.ma.das.domain.model.DasGuestEligibilityResponse
import com.evtetec.wdpro.ma.support.core.result.Result

interface DasGuestEligibilityRepository {

    suspend fun getGuestEligibility(
        guestIds: List<String>,
        primaryGuestId: String,
        experienceId: String,
        parkId: String,
    ): Result<DasGuestEligibilityResponse>
}
