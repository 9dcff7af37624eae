package com.evtetec.wdpro.ma.das.services.models.response

/**
 * @property parks List of parks/experiences
 */
data class MultiExperienceDetails(
    val parks: List<Park>?
)
