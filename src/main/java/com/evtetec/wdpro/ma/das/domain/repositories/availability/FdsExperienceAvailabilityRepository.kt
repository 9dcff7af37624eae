/*
 * Declares the contract for loading experience availability, optionally narrowed to one park,
 * wrapped in a Result.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.availability

import com.evtetec.wdpro.ma.das.domain.model.DasExperienceAvailabilityResponse
import com.evtetec.wdpro.ma.support.core.result.Result

interface FdsExperienceAvailabilityRepository {

    suspend fun getAllAvailability(parkId: String? = null): Result<List<DasExperienceAvailabilityResponse>>
}
