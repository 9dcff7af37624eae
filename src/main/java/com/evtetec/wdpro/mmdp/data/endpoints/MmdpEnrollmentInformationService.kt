/*
 * Contract for checking pass eligibility, invoked like a function with guest IDs and returning a
 * Result.
 */
package com.evtetec.wdpro.mmdp.data.endpoints

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.services.models.check_for_passes.MmdpEligibilityResponse

interface MmdpEnrollmentInformationService {
    suspend operator fun invoke(guestIds: List<String>): Result<MmdpEligibilityResponse>
}
