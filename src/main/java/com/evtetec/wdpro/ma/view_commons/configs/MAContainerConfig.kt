package com.evtetec.wdpro.ma.view_commons.configs

import android.graphics.drawable.Drawable

import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MAPadding

/**
 * Class containing all shared styling and config settings
 * of ViewContainers.
 */
data class MAContainerConfig(
    val dimensionTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
    val padding: MAPadding,
    val contentDescription: String,
    val importantForAccessibility: Int,
    val isFocusable: Boolean,
    val background: Drawable
)
