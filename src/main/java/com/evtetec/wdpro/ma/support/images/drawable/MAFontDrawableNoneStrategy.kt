/*
 * Leaves the canvas unclipped, so MAFontDrawable draws its glyph unmasked.
 */
package com.evtetec.wdpro.ma.support.images.drawable

import android.graphics.Canvas

class MAFontDrawableNoneStrategy : MAFontDrawableCropStrategy {
    override fun crop(canvas: Canvas, imageWidth: Float, imageHeight: Float) {
        // No cropping applied
    }
}
