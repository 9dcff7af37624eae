/*
 * Builds MAContainerConfig instances for view containers, pairing the one injected dimension
 * transformer with per-call padding, accessibility and background settings. One create overload
 * takes a ready MAPadding or falls back to the padding factory's default, while the other builds
 * padding from four raw pixel values. Both put only the accessibility text of the
 * TextWithAccessibility into the content description.
 */
package com.evtetec.wdpro.ma.view_commons.configs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES

import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MAPadding
import com.evtetec.wdpro.ma.view_commons.dimension.MAPaddingFactory

import javax.inject.Inject

class MAContainerConfigFactory @Inject constructor(
    private val dimensionTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
    private val paddingFactory: MAPaddingFactory
) {

    /**
     * Kotlin evaluates defaults per call and in order, so isFocusable follows the
     * importantForAccessibility actually passed: passing IMPORTANT_FOR_ACCESSIBILITY_NO makes it
     * false unless isFocusable is given explicitly, and each call gets its own new white
     * ColorDrawable.
     */
    fun create(
        textWithAccessibility: TextWithAccessibility,
        padding: MAPadding = paddingFactory.getDefaultPadding(),
        importantForAccessibility: Int = IMPORTANT_FOR_ACCESSIBILITY_YES,
        isFocusable: Boolean = importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_YES,
        background: Drawable = ColorDrawable(Color.WHITE)
    ): MAContainerConfig =
        MAContainerConfig(
            dimensionTransformer = dimensionTransformer,
            padding = padding,
            contentDescription = textWithAccessibility.accessibilityText,
            importantForAccessibility = importantForAccessibility,
            isFocusable = isFocusable,
            background = background
        )

    /**
     * Keeps the same defaults as the other overload, but the four pixel values go to getPadding in
     * top, bottom, start, end order, so callers must pass them in that order.
     */
    fun create(
        textWithAccessibility: TextWithAccessibility,
        topPxPadding: Int,
        bottomPxPadding: Int,
        startPxPadding: Int,
        endPxPadding: Int,
        importantForAccessibility: Int = IMPORTANT_FOR_ACCESSIBILITY_YES,
        isFocusable: Boolean = importantForAccessibility == IMPORTANT_FOR_ACCESSIBILITY_YES,
        background: Drawable = ColorDrawable(Color.WHITE)
    ): MAContainerConfig =
        MAContainerConfig(
            dimensionTransformer = dimensionTransformer,
            padding = paddingFactory.getPadding(topPxPadding, bottomPxPadding, startPxPadding, endPxPadding),
            contentDescription = textWithAccessibility.accessibilityText,
            importantForAccessibility = importantForAccessibility,
            isFocusable = isFocusable,
            background = background
        )
}
