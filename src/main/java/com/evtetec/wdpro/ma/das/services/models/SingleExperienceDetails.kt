/*
 * Immutable record linking one experience ID and park ID to optional entertainment details.
 */
package com.evtetec.wdpro.ma.das.services.models

data class SingleExperienceDetails(val experienceId: String,
                                   val parkId: String,
                                   val entertainmentDetails: EntertainmentDetails?)
