/*
 * Contract for working out a view's desired size from a drawable and the measure-spec sizes. The
 * result is written into a caller-owned mutable MASize instead of being returned.
 */
package com.evtetec.wdpro.ma.support.images.views.scaling

import android.graphics.drawable.Drawable

interface MAProportionalImageSizeScalingStrategy {

    fun calculateSize(
        drawable: Drawable,
        measureWidth: Int,
        measureHeight: Int,
        resultingSize: MASize
    )

    data class MASize(
        var height: Int = 0,
        var width: Int = 0
    )
}
