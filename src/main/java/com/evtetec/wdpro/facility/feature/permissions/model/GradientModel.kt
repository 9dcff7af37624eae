package com.evtetec.wdpro.facility.feature.permissions.model

import java.io.Serializable

enum class GradientDirection {
    TOP_TO_BOTTOM,
    LEFT_TO_RIGHT
}

/**
 * The background gradient of a permission screen.
 */
data class GradientModel(
    val startColor: String?,
    val endColor: String?,
    val direction: GradientDirection
) : Serializable
