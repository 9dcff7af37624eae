package com.evtetec.wdpro.facility.feature.permissions.model

import com.evtetec.wdpro.facility.flex.DynamicAnalytics
import java.io.Serializable

/**
 * The permission flow of a line of business: one full screen, one half-height sheet, or one
 * screen listing several permissions.
 */
sealed class FlowModel : Serializable {
    abstract val id: String
}

data class SingleModel(
    override val id: String,
    val permissionType: String?,
    val gradient: GradientModel,
    val image: String?,
    val title: TextModel,
    val description: TextModel,
    val stepByStep: StepByStepSingleModel?,
    val action: ActionModel,
    val action2: ActionModel?,
    val stateAnalytics: DynamicAnalytics?
) : FlowModel()

data class HalfModel(
    override val id: String,
    val permissionType: String?,
    val close: TextModel,
    val image: String?,
    val title: TextModel,
    val description: TextModel,
    val stepByStep: StepByStepHalfModel?,
    val action: ActionModel,
    val stateAnalytics: DynamicAnalytics?
) : FlowModel()

data class MultiModel(
    override val id: String,
    val image: String?,
    val gradient: GradientModel,
    val title: TextModel,
    val description: TextModel,
    val permissions: List<PermissionItemModel>,
    val action: ActionModel,
    val stateAnalytics: DynamicAnalytics?
) : FlowModel()

/**
 * A permission of a multi-permission screen: whether it is required, the permission, its texts,
 * guide and button. Its id is the permission type.
 */
data class PermissionItemModel(
    val required: Boolean,
    val permissionType: String,
    val title: TextModel,
    val description: TextModel,
    val stepByStep: StepByStepSingleModel?,
    val action: ActionModel
) : Serializable {
    val id: String
        get() = permissionType
}
