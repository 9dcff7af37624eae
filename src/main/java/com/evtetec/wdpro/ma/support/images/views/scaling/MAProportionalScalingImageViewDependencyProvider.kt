/*
 * Maps the view's configured ImageScalingStrategy to a concrete size strategy and assigns it to
 * the view's lateinit field, which must be set before the first measure pass. SCALE_HEIGHT selects
 * the height strategy and SCALE_WIDTH the width strategy, and the when covers both enum values.
 */
package com.evtetec.wdpro.ma.support.images.views.scaling

import com.evtetec.wdpro.ma.support.images.views.scaling.MAProportionalScalingImageView.ImageScalingStrategy
import com.evtetec.wdpro.ma.support.images.views.scaling.strategies.MAProportionalImageHeightScalingStrategy
import com.evtetec.wdpro.ma.support.images.views.scaling.strategies.MAProportionalImageWidthScalingStrategy

class MAProportionalScalingImageViewDependencyProvider (
    private val scalingStrategy: ImageScalingStrategy
) {

    fun inject(proportionalScalingImageView: MAProportionalScalingImageView) {
        val strategy: MAProportionalImageSizeScalingStrategy = when (scalingStrategy) {
            ImageScalingStrategy.SCALE_HEIGHT -> {
                MAProportionalImageHeightScalingStrategy()
            }
            ImageScalingStrategy.SCALE_WIDTH -> {
                MAProportionalImageWidthScalingStrategy()
            }
        }

        proportionalScalingImageView.imageSizeScalingStrategy = strategy
    }
}
