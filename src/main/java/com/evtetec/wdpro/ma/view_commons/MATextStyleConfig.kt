/*
 * Describes text to show in a view: its accessible text, an optional style resource and optional
 * padding, all read by applyTextConfig, where a null style or padding leaves the view as it was.
 */
package com.evtetec.wdpro.ma.view_commons

import androidx.annotation.StyleRes
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MAPadding

/**
 * Configuration for how text should be rendered in a [TextView]
 */
data class MATextStyleConfig(
    val textWithAccessibility: TextWithAccessibility,
    @StyleRes
    val textStyle: Int? = null,
    val paddingConfig: PaddingConfig? = null
) {
    /**
     * Padding specs travel with the transformer that resolves them, so padding cannot be given
     * without a way to turn each side into pixels.
     */
    data class PaddingConfig(
        val dimensionTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
        val padding: MAPadding
    )
}
