/*
 * Bundles what is needed to draw one asset: a renderer factory, a transformer that resolves
 * dimension specs to pixels, a target size and the asset itself.
 */
package com.evtetec.wdpro.ma.view_commons

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpecTransformer
import com.evtetec.wdpro.ma.view_commons.dimension.MASize

/**
 * Holds references only and has no logic of its own, so anything that reads it decides how the
 * fields are combined.
 */
data class MAAssetTypeConfig(
    val rendererFactory: MAAssetTypeRendererFactory,
    val dimensionSpecTransformer: MADimensionSpecTransformer<MADimensionSpec.MADimensionInPx>,
    val size: MASize,
    val asset: MAAssetType
)
