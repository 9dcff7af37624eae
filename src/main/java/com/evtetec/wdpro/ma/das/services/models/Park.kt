/*
 * Identifies a park with two separate lists of experience ids, included and excluded.
 */
package com.evtetec.wdpro.ma.das.services.models

data class Park(
    val id: String,
    val includedExperienceIds: List<String>,
    val excludedExperienceIds: List<String>
)
