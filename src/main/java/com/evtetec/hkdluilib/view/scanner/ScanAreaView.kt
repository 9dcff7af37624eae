/*
 * Draws its children, then clears a centered rounded square 260 dp wide, leaving that area
 * transparent; rectangleBottom gives the square's lower edge in view coordinates.
 */
package com.evtetec.hkdluilib.view.scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

internal class ScanAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private val transparentPaint = Paint().apply {
        color = Color.TRANSPARENT
        // CLEAR erases the covered pixels whatever the paint color is.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Computed once at construction; at density 3 this is 780 px.
     */
    private val rectangleSize = 260.dpToPx(this.context)

    val rectangleBottom: Float
        get() = height / 2f + rectangleSize / 2

    override fun dispatchDraw(canvas: Canvas) {
        // Runs first so the clear also erases anything the children drew.
        super.dispatchDraw(canvas)
        val left = width / 2f
        val top = height / 2f
        val rectangle = RectF(
            left - rectangleSize / 2,
            top - rectangleSize / 2,
            left + rectangleSize / 2,
            top + rectangleSize / 2
        )
        val roundedCornerSize = 20.toFloat()
        canvas.drawRoundRect(rectangle, roundedCornerSize, roundedCornerSize, transparentPaint)
    }
}
