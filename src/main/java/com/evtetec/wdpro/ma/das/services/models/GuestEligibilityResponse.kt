/*
 * Wraps a list of EligibilityRule values; the list itself is non-null.
 */
package com.evtetec.wdpro.ma.das.services.models

data class GuestEligibilityResponse(
    val eligibility: List<EligibilityRule>
)
