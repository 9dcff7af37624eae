/*
 * Scales a drawable to fill the measured height while keeping its aspect ratio, and writes the
 * height and derived width into the caller's MASize; measureWidth is not read.
 */
package com.evtetec.wdpro.ma.support.images.views.scaling.strategies

import android.graphics.drawable.Drawable
import com.evtetec.wdpro.ma.support.images.views.scaling.MAProportionalImageSizeScalingStrategy
import com.evtetec.wdpro.ma.support.images.views.scaling.MAProportionalImageSizeScalingStrategy.MASize

class MAProportionalImageWidthScalingStrategy : MAProportionalImageSizeScalingStrategy {
    override fun calculateSize(
        drawable: Drawable,
        measureWidth: Int,
        measureHeight: Int,
        resultingSize: MASize,
    ) {
        // Height times the intrinsic width-to-height ratio: a 200x100 drawable at height 150 gives
        // 300, and toInt below drops any fraction.
        val width = measureHeight * (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)
        resultingSize.height = measureHeight
        resultingSize.width = width.toInt()
    }
}
