package com.evtetec.wdpro.ma.support.images.drawable

import android.graphics.Canvas

/**
 * Modifies the automatic output of an [MAFontDrawable] ranging from no cropping to a complex image
 * masking.
 *
 */
interface MAFontDrawableCropStrategy {

    /**
     * Modifies the output of an [MAFontDrawable] by masking/ filtering the canvas received.
     *
     * @param canvas
     * Drawing context received from [MAFontDrawable.draw] method.
     * @param imageWidth
     * Width of the [MAFontDrawable].
     * @param imageHeight
     * Height of the [MAFontDrawable].
     */
    fun crop(canvas: Canvas, imageWidth: Float, imageHeight: Float)
}
