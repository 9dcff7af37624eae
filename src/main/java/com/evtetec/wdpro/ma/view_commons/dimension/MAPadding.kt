package com.evtetec.wdpro.ma.view_commons.dimension

import android.view.View

/**
 * Padding per side as unresolved specs; a side left null is not changed.
 */
data class MAPadding(
    val top: MADimensionSpec? = null,
    val bottom: MADimensionSpec? = null,
    val start: MADimensionSpec? = null,
    val end: MADimensionSpec? = null
) {
    /**
     * Each set side is converted with the given transformer, then all four sides are written in
     * one setPaddingRelative call.
     */
    fun applyPadding(
        dimensionTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
        view: View
    ) {
        // Unset sides keep the view's current padding
        val topPx = top?.let { dimensionTransformer.transform(view.context, it) }?.px
            ?: view.paddingTop
        val bottomPx = bottom?.let { dimensionTransformer.transform(view.context, it) }?.px
            ?: view.paddingBottom
        val startPx = start?.let { dimensionTransformer.transform(view.context, it) }?.px
            ?: view.paddingStart
        val endPx = end?.let { dimensionTransformer.transform(view.context, it) }?.px
            ?: view.paddingEnd
        view.setPaddingRelative(startPx, topPx, endPx, bottomPx)
    }
}
