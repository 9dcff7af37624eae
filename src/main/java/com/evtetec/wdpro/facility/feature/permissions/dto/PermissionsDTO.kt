package com.evtetec.wdpro.facility.feature.permissions.dto

import com.evtetec.wdpro.facility.feature.permissions.model.ActionModel
import com.evtetec.wdpro.facility.feature.permissions.model.TextModel
import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The permissions document: the default permission screens and guides, the Android buttons and
 * step lists, and the flow of each line of business.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PermissionsDTO(
    val defaults: List<PermissionDTO> = emptyList(),
    val android: AndroidDTO = AndroidDTO(),
    val lobs: List<FlowDTO> = emptyList()
)

/**
 * A permission screen or step-by-step guide: the permission it asks for, its look, texts, the ids
 * of its guide and buttons, and its analytics.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PermissionDTO(
    val id: String = "",
    val permissionType: String = "",
    val gradient: GradientDTO = GradientDTO(),
    val media: MediaDTO = MediaDTO(),
    val title: TextModel = TextModel(),
    val description: TextModel = TextModel(),
    val dismiss: TextModel = TextModel(),
    val stepByStep: String? = null,
    val action: String = "",
    val action2: String? = null,
    val stateAnalytics: DynamicAnalytics? = null
) {
    /**
     * The screen with the analytics a flow sets for it.
     */
    fun override(overrides: OverridesDTO): PermissionDTO =
        copy(stateAnalytics = overrides.analytics ?: stateAnalytics)
}

/**
 * The flow of a line of business: the id of its full screen or half sheet, or its permission
 * list, and what it overrides.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class FlowDTO(
    val id: String = "",
    val half: String? = null,
    val single: String? = null,
    val multi: MultiDTO? = null,
    val overrides: OverridesDTO? = null
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class OverridesDTO(val analytics: DynamicAnalytics? = null)

/**
 * A screen listing several permissions; each permission names the systems it is shown on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class MultiDTO(
    val media: MediaDTO = MediaDTO(),
    val gradient: GradientDTO = GradientDTO(),
    val title: TextModel = TextModel(),
    val description: TextModel = TextModel(),
    val permissions: MutableList<MultiPermissionDTO> = mutableListOf(),
    val action: ActionModel = ActionModel(),
    val stateAnalytics: DynamicAnalytics? = null
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class MultiPermissionDTO(
    val osEnabled: String? = null,
    val required: Boolean = false,
    val permissionType: String = "",
    val title: TextModel = TextModel(),
    val description: TextModel = TextModel(),
    val stepByStep: String? = null,
    val actionAnalytics: DynamicAnalytics? = null
)

/**
 * The Android part of the document: the step lists of the guides and the buttons.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AndroidDTO(
    val steps: List<StepsDTO> = emptyList(),
    val actions: List<ActionModel> = emptyList()
)

@JsonIgnoreProperties(ignoreUnknown = true)
data class StepsDTO(val id: String = "", val steps: List<StepDTO> = emptyList())

@JsonIgnoreProperties(ignoreUnknown = true)
data class StepDTO(val title: TextModel = TextModel(), val media: MediaDTO = MediaDTO())

@JsonIgnoreProperties(ignoreUnknown = true)
data class GradientDTO(val startColor: String? = null, val endColor: String? = null)

@JsonIgnoreProperties(ignoreUnknown = true)
data class MediaDTO(val url: String? = null)
