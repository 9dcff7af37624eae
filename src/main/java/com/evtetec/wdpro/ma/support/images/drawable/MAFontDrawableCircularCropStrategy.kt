/*
 * Clips the canvas to a circle centred in the image, radius half the shorter side, so the glyph
 * drawn afterwards is masked round.
 */
package com.evtetec.wdpro.ma.support.images.drawable

import android.graphics.Canvas
import android.graphics.Path

/**
 * A circular [MAFontDrawableCropStrategy] implementation to crop [MAFontDrawable] like a circle.
 */
class MAFontDrawableCircularCropStrategy : MAFontDrawableCropStrategy {

    private val circularPath = Path()

    override fun crop(canvas: Canvas, imageWidth: Float, imageHeight: Float) {
        val cX: Float = imageWidth / 2
        val cY: Float = imageHeight / 2
        // Picks the smaller half-side, e.g. 40 by 30 gives centre (20, 15) and radius 15.
        val cR = if (imageWidth <= imageHeight) cX else cY
        circularPath.reset()
        circularPath.addCircle(cX, cY, cR, Path.Direction.CW)
        circularPath.fillType = Path.FillType.EVEN_ODD
        canvas.clipPath(circularPath)
    }
}
