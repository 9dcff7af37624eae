/*
 * Groups Park entries, each carrying its own included and excluded experience ids.
 */
package com.evtetec.wdpro.ma.das.services.models

data class MultiExperienceDetails(
    val parks: List<Park>
)
