/*
 * Pairs a guest's digital pass permission with their fetched pass details.
 */
package com.evtetec.wdpro.mmdp.data.use_case.eligibility

import com.evtetec.wdpro.mmdp.data.model.passes.MmdpGuestPassesDetail

data class MmdpCheckEligibilityAndPasses(
    val allowedForDigitalPass: Boolean,
    val guestPassesDetail: MmdpGuestPassesDetail
)
