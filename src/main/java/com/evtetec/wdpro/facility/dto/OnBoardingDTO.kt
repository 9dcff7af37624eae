package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The dashboard onboarding card module document: module settings and its permission cards.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnBoardingDTO(val module: Module) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Module(
        val id: String? = null,
        val templateId: String? = null,
        val minAppVersion: String? = null,
        val analyticsListValue: String? = null,
        val context: Context = Context(),
        val module_content: MutableList<ModuleContentDTO>? = null
    )

    /**
     * Paging of the cards, whether the last card shows a close button, and how many hours pass
     * before the module is shown again.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Context(
        val autoPaginate: Boolean = false,
        val closeButtonOnLastCard: Boolean = false,
        val hoursBetweenShowing: Int = 0
    )
}
