package com.evtetec.wdpro.facility.feature.permissions.model

import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import java.io.Serializable

/**
 * A step-by-step guide that shows how to give a permission in the system settings.
 */
abstract class StepByStepModel : Serializable

/**
 * One step: its text and image.
 */
data class StepModel(val title: TextModel, val image: String?) : Serializable

/**
 * A full-screen step-by-step guide.
 */
data class StepByStepSingleModel(
    val gradient: GradientModel,
    val permissionType: String?,
    val image: String?,
    val title: TextModel,
    val description: TextModel,
    val steps: List<StepModel>,
    val action: ActionModel,
    val stateAnalytics: DynamicAnalytics?
) : StepByStepModel()

/**
 * A step-by-step guide in a half-height sheet, with its close text.
 */
data class StepByStepHalfModel(
    val close: TextModel,
    val permissionType: String?,
    val image: String?,
    val title: TextModel,
    val description: TextModel,
    val steps: List<StepModel>,
    val action: ActionModel,
    val stateAnalytics: DynamicAnalytics?
) : StepByStepModel()
