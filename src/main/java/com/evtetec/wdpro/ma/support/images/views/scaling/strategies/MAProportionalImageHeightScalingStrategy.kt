/*
 * Scales a drawable to fill the measured width while keeping its aspect ratio, and writes the
 * width and derived height into the caller's MASize; measureHeight is not read.
 */
package com.evtetec.wdpro.ma.support.images.views.scaling.strategies

import android.graphics.drawable.Drawable
import com.evtetec.wdpro.ma.support.images.views.scaling.MAProportionalImageSizeScalingStrategy
import com.evtetec.wdpro.ma.support.images.views.scaling.MAProportionalImageSizeScalingStrategy.MASize

class MAProportionalImageHeightScalingStrategy : MAProportionalImageSizeScalingStrategy {
    override fun calculateSize(
        drawable: Drawable,
        measureWidth: Int,
        measureHeight: Int,
        resultingSize: MASize,
    ) {
        // Width times the intrinsic height-to-width ratio: a 200x100 drawable at width 300 gives
        // 150.
        val height = measureWidth * (drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth)
        // toInt drops any fraction, so 133.7 becomes 133.
        resultingSize.height = height.toInt()
        resultingSize.width = measureWidth
    }
}
