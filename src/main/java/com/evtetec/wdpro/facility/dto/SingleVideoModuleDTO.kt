/*
 * Describes one single-video card as Kotlin data classes whose every property defaults to null, so
 * a document missing any key still yields an instance. Settings and texts sit in the nested
 * Configurations and Sections, and links and media sit in lists.
 */
package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A single-video card as the media-content document holds it: its settings, texts, links and media.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class SingleVideoModuleDTO(
    val id: String? = null,
    val configurations: Configurations? = null,
    val sections: Sections? = null,
    val deepLinks: List<DscribeDeeplinkDTO>? = null,
    val media: List<DscribeMediaDTO>? = null
) {
    /**
     * Every setting, loops and darkMode included, arrives as a string and is not parsed here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Configurations(
        val loops: String? = null,
        val minappversion: String? = null,
        val analyticsListValue: String? = null,
        val visibletoall: String? = null,
        val darkMode: String? = null,
        val templateId: String? = null,
        val backgroundColor: String? = null,
        val moduleOrderingId: String? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Sections(
        val accessibilityCopy: String? = null,
        val title: String? = null,
        val subtitle: String? = null
    )
}
