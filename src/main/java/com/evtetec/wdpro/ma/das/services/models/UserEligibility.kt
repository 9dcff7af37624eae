/*
 * Immutable pair of an eligibility flag and an optional park ID.
 */
package com.evtetec.wdpro.ma.das.services.models

data class UserEligibility(val eligible: Boolean,
                           val parkId: String?)
