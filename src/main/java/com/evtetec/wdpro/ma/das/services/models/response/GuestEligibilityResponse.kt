package com.evtetec.wdpro.ma.das.services.models.response

/**
 * @property eligibility eligibility of the guest or party
 */
data class GuestEligibilityResponse(
    val eligibility: List<EligibilityRule>?
)
