package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A DPA (priority ride pass) card as the dashboard's DPA document holds it: its settings, texts,
 * links and media.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DpaModuleDTO(
    val id: String? = null,
    val configurations: Configurations? = null,
    val sections: Sections? = null,
    val deepLinks: List<DscribeDeeplinkDTO>? = null,
    val media: List<DscribeMediaDTO>? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Configurations(
        val minappversion: String? = null,
        val analyticsListValue: String? = null,
        val visibletoall: String? = null,
        val templateId: String? = null,
        val moduleOrderingId: String? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Sections(
        val accessibilityCopy: String? = null,
        val title: String? = null,
        val subtitle: String? = null
    )
}
