package com.evtetec.wdpro.ma.das.services.models.response

/**
 * @property id id of park
 * @property includedExperienceIds The experience ids that are included in the availability offer for this park.
 * @property excludedExperienceIds The experience ids that are excluded from the availability offer for this park.
 */
data class Park(
    val id: String?,
    val includedExperienceIds: List<String>?,
    val excludedExperienceIds: List<String>?
)
