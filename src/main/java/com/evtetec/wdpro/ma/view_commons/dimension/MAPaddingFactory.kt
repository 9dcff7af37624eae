/*
 * Builds padding in fixed pixels and defaults every side to the ma_16dp dimension, which is read
 * once from the injected context. Every side is already a pixel spec, so when MAPadding applies
 * it, the pixel transformer returns each side unchanged.
 */
package com.evtetec.wdpro.ma.view_commons.dimension

import android.content.Context
import com.evtetec.wdpro.ma.support.core.extensions.getDimensionPixelSize
import com.evtetec.wdpro.ma.view_commons.R
import javax.inject.Inject

class MAPaddingFactory @Inject constructor(context: Context) {
    /**
     * This value is read at construction, so later configuration changes are not reflected in it.
     */
    private val default16PaddingPx = context.getDimensionPixelSize(R.dimen.ma_16dp)

    /**
     * Each side can be overridden on its own, but every side is always set, so applyPadding never
     * keeps the view's existing padding.
     */
    fun getPadding(
        topPx: Int = default16PaddingPx,
        bottomPx: Int = default16PaddingPx,
        startPx: Int = default16PaddingPx,
        endPx: Int = default16PaddingPx,
    ): MAPadding {
        return MAPadding(
            top = MADimensionSpec.MADimensionInPx(topPx),
            bottom = MADimensionSpec.MADimensionInPx(bottomPx),
            start = MADimensionSpec.MADimensionInPx(startPx),
            end = MADimensionSpec.MADimensionInPx(endPx),
        )
    }

    fun getDefaultPadding(): MAPadding = MAPadding(
        top = MADimensionSpec.MADimensionInPx(default16PaddingPx),
        bottom = MADimensionSpec.MADimensionInPx(default16PaddingPx),
        start = MADimensionSpec.MADimensionInPx(default16PaddingPx),
        end = MADimensionSpec.MADimensionInPx(default16PaddingPx)
    )

    companion object {
        const val NO_PADDING = 0
    }

}
