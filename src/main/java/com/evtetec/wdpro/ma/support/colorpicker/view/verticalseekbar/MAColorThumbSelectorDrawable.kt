package com.evtetec.wdpro.ma.support.colorpicker.view.verticalseekbar

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws a square thumb: a colored fill inset inside a white stroked border that casts a dark gray
 * halo.
 */
class MAColorThumbSelectorDrawable(
        private val colorSelectorSize: Int,
        private val borderSize: Int,
        private val borderInsetSize: Int,
) : Drawable() {

    private val colorSquarePaint: Paint = Paint().apply { style = Paint.Style.FILL }
    /**
     * Starts as the same Rect object as bounds. onBoundsChange sets it to an inset copy of the Rect
     * it receives and points borderBounds at that Rect.
     */
    private var colorBounds: Rect = bounds

    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = borderSize.toFloat()
        color = Color.WHITE
        // The shadow has no offset and a radius of half the stroke width, so it shows evenly on
        // every side of the border.
        setShadowLayer(strokeWidth / 2, 0.0f, 0.0f, Color.DKGRAY)
    }
    private var borderBounds: Rect = bounds

    override fun draw(canvas: Canvas) {
        canvas.drawRect(colorBounds, colorSquarePaint)
        canvas.drawRect(bounds, borderPaint)
    }

    /**
     * Intrinsic and minimum sizes all report colorSelectorSize, so the thumb is laid out as a
     * square.
     */
    override fun getIntrinsicHeight() = colorSelectorSize

    override fun getIntrinsicWidth() = colorSelectorSize

    override fun getMinimumHeight() = colorSelectorSize

    override fun getMinimumWidth() = colorSelectorSize

    @Deprecated(message = "part of the android override")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val left = bounds.left
        val right = bounds.right - borderSize
        val top = bounds.top + borderSize
        val bottom = bounds.bottom - borderSize

        // colorBounds is a copy of the Rect passed in, changed to the inset rect, while
        // borderBounds and the bounds drawn in draw() keep the full rect. With bounds
        // 0,0,100,100, border 4 and inset 1 colorBounds becomes 5,5,95,95.
        colorBounds = Rect(bounds)
        colorBounds.apply {
            this.left = left + borderSize + borderInsetSize
            this.right = right - borderInsetSize
            this.top = top + borderInsetSize
            this.bottom = bottom - borderInsetSize
        }
        borderBounds = bounds
    }

    override fun setAlpha(alpha: Int) {
        // Only the color fill takes the alpha. The border keeps its own.
        colorSquarePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit // empty as this override is required but not needed

    fun setColor(color: Int) {
        colorSquarePaint.color = color
        invalidateSelf()
    }
}
