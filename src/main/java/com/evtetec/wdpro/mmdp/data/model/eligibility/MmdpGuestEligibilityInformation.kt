/*
 * Pairs two flags: whether a guest already has digital passes, and may create them.
 */
package com.evtetec.wdpro.mmdp.data.model.eligibility

data class MmdpGuestEligibilityInformation(
    val hasDigitalPasses: Boolean,
    val isEligibleToCreatePasses: Boolean
)
