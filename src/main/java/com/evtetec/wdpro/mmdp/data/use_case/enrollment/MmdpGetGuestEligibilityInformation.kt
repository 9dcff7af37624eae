/*
 * Contract for loading a guest's eligibility information by swid, wrapped in a Result.
 */
package com.evtetec.wdpro.mmdp.data.use_case.enrollment

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.eligibility.MmdpGuestEligibilityInformation

interface MmdpGetGuestEligibilityInformation {

    /**
     * Gets eligibility information for the given [swid].
     */
    suspend operator fun invoke(swid: String): Result<MmdpGuestEligibilityInformation>
}
