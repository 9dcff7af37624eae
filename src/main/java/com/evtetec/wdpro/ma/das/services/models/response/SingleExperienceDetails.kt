/*
 * Links an experience to a park, with optional entertainment details; every field may be null.
 */
package com.evtetec.wdpro.ma.das.services.models.response

data class SingleExperienceDetails(
    val experienceId: String?,
    val parkId: String?,
    val entertainmentDetails: EntertainmentDetails?
)
