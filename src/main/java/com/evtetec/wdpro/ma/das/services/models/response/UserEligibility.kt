/*
 * Pairs a nullable eligibility answer with the park it concerns.
 */
package com.evtetec.wdpro.ma.das.services.models.response

data class UserEligibility(
    val eligible : Boolean?,
    val parkId : String?
)
