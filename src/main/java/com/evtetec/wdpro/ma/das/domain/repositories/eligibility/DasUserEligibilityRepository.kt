/*
 * Declares a suspend call that loads the current user's eligibility and reports the outcome as a
 * Result.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.eligibility

import com.evtetec.wdpro.ma.das.domain.model.FdsUserEligibilityResponse
import com.evtetec.wdpro.ma.support.core.result.Result

interface DasUserEligibilityRepository {
    suspend fun getUserEligibility(): Result<FdsUserEligibilityResponse>
}
