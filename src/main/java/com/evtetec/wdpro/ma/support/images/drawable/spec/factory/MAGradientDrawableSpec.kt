/*
 * Parcelable description of a gradient that MAGradientDrawableFactory resolves: each MAColorType
 * becomes a color int, falling back to white, and positions pass through as a float array.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.graphics.drawable.GradientDrawable

import com.evtetec.wdpro.ma.support.core.graphics.MAColorType

import kotlinx.parcelize.Parcelize

@Parcelize
data class MAGradientDrawableSpec(
    val type: GradientType = GradientType.AXIAL,
    val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    val colors: List<MAColorType>,
    val positions: List<Float>? = null
) : MADrawableSpec {

    enum class GradientType {
        AXIAL
    }
}
