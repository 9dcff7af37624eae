/*
 * Contract for fetching a guest's pass eligibility and passes by swid.
 */
package com.evtetec.wdpro.mmdp.data.use_case.eligibility

import com.evtetec.wdpro.ma.support.core.result.Result

interface MmdpCheckEligibilityAndPassesUseCase {

    suspend operator fun invoke(swid: String): Result<MmdpCheckEligibilityAndPasses>
}
