package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A permission card of the onboarding module: its image, background gradient, the systems it is
 * shown on, the app version it needs, its texts and buttons per guest state and the service
 * response value reported for each state ("completed", "incomplete").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ModuleContentDTO(
    val id: String? = null,
    val minAppVersion: String? = null,
    val media: Media = Media(),
    val context: Context = Context(),
    val states: List<OnBoardingStatesDTO>? = null,
    val serviceResponse: MutableMap<String, String>? = null
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Media(
        val url: String? = null,
        val accessibility: String? = null,
        val placeholder: Placeholder? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Placeholder(val image: String? = null)

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Context(
        val backgroundHexStart: String? = null,
        val backgroundHexEnd: String? = null,
        val osEnabled: String? = null
    )

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Cta(
        val ctaType: String? = null,
        val stateID: String? = null,
        val title: String? = null,
        val titleAccessibility: String? = null,
        val analyticsLinkId: String? = null,
        val url: String? = null,
        val icon: String? = null
    )
}
