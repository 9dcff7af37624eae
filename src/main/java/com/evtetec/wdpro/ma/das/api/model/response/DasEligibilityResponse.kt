/*
 * Carries a single flag that tells whether the user is eligible.
 */
package com.evtetec.wdpro.ma.das.api.model.response

data class DasEligibilityResponse(
    val isEligible: Boolean
)
