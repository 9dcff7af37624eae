package com.evtetec.wdpro.facility.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A guest state of an onboarding permission card: the state ids it stands for (one stage each),
 * its texts and its buttons ("primary" or no type, by the state they show in, or the learn-more
 * label).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnBoardingStatesDTO(
    val stateID: String? = null,
    val stateIDs: List<String>? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val titleAccessibility: String? = null,
    val subtitleAccessibility: String? = null,
    val ctas: List<ModuleContentDTO.Cta>? = null
)
