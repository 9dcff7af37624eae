/*
 * Draws a rounded, see-through square centred in the view as the scan window, and reports where
 * its lower edge sits.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.camera

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evtetec.commerce.hkdlcommercelib.extensions.dpToPx

class ScanAreaView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val transparentPaint = Paint().apply {
        color = Color.TRANSPARENT
        // The CLEAR mode wipes whatever the canvas already holds under the shape, so the
        // transparent colour itself is not what makes the area clear.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private val rectangleSize = 260.dpToPx(context).toFloat()

    override fun dispatchDraw(canvas: Canvas, ) {
        super.dispatchDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f
        canvas.drawRoundRect(RectF(
            centerX - rectangleSize / 2,
            centerY - rectangleSize / 2,
            centerX + rectangleSize / 2,
            centerY + rectangleSize / 2
        ), 20F, 20F, transparentPaint)
    }

    /**
     * Gives the bottom edge in view pixels. With a height of 1000 and a rectangleSize of 780, this
     * returns 500 + 390 = 890.
     */
    fun getRectangleBottom(): Float {
        val centerY = height / 2f
        return centerY + rectangleSize / 2
    }
}
