package com.evtetec.wdpro.ma.support.itinerary.cache

/**
 * Data model for the specifics on each park where the entitlement applies:
 *
 * @param id park identifier
 * @param includedExperienceIds ids of experiences where the entitlement can be used
 * @param excludedExperienceIds ids of experiences uncovered by the entitlement
 */
data class MAEntitlementParkModel(val id: String?,
                                  val includedExperienceIds: List<String>?,
                                  val excludedExperienceIds: List<String>?)
