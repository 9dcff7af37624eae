/*
 * Fills its bounds with a linear gradient whose start and end points follow a
 * GradientDrawable.Orientation. The shader is rebuilt in onBoundsChange from the current bounds,
 * so draw only paints a rectangle with the cached paint. Alpha and color filter are applied
 * straight to that same paint, which getOpacity also reads.
 */
package com.evtetec.wdpro.ma.support.images.drawable.spec.factory

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

/**
 * Implement background image receiving a linear gradient, as a [GradientDrawable] would.
 *
 * @param colors The int-based color representation of this GradientDrawable.
 * @param type The type of gradient.
 * @param orientation The Orientation of the gradient.
 */
class MAGradientDrawable(
    private val type: MAGradientDrawableSpec.GradientType = MAGradientDrawableSpec.GradientType.AXIAL,
    private val orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,
    private val colors: IntArray,
    private val positions: FloatArray? = null,
) : Drawable() {

    /**
     * Shared by draw, getOpacity, setAlpha and setColorFilter; its shader is replaced on each
     * bounds change.
     */
    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }

    /**
     * Maps the orientation to start and end points on the bounds' edges. Straight cases keep one
     * axis fixed, e.g. bounds 0,0,100,50 with TOP_BOTTOM give (0,0) to (0,50); diagonals join
     * opposite corners. The one remaining orientation, TL_BR, falls to the else branch and runs
     * top-left to bottom-right.
     */
    private fun getPointsBasedOnOrientation(): Pair<PointF, PointF> {
        val drawingBounds = RectF(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
        return when (orientation) {
            GradientDrawable.Orientation.TOP_BOTTOM ->
                PointF(drawingBounds.left, drawingBounds.top) to
                    PointF(drawingBounds.left, drawingBounds.bottom)
            GradientDrawable.Orientation.TR_BL ->
                PointF(drawingBounds.right, drawingBounds.top) to
                    PointF(drawingBounds.left, drawingBounds.bottom)
            GradientDrawable.Orientation.RIGHT_LEFT ->
                PointF(drawingBounds.right, drawingBounds.top) to
                    PointF(drawingBounds.left, drawingBounds.top)
            GradientDrawable.Orientation.BR_TL ->
                PointF(drawingBounds.right, drawingBounds.bottom) to
                    PointF(drawingBounds.left, drawingBounds.top)
            GradientDrawable.Orientation.BOTTOM_TOP ->
                PointF(drawingBounds.left, drawingBounds.bottom) to
                    PointF(drawingBounds.left, drawingBounds.top)
            GradientDrawable.Orientation.BL_TR ->
                PointF(drawingBounds.left, drawingBounds.bottom) to
                    PointF(drawingBounds.right, drawingBounds.top)
            GradientDrawable.Orientation.LEFT_RIGHT ->
                PointF(drawingBounds.left, drawingBounds.top) to
                    PointF(drawingBounds.right, drawingBounds.top)
            else ->
                PointF(drawingBounds.left, drawingBounds.top) to
                    PointF(drawingBounds.right, drawingBounds.bottom)
        }
    }

    /**
     * The rectangle covers the whole bounds and takes its colors from the shader set in
     * onBoundsChange.
     */
    override fun draw(canvas: Canvas) = canvas.drawRect(bounds, paint)

    /**
     * Opaque only when the paint alpha is full and every color's top byte is 0xFF; e.g. 0x80FF0000
     * shifts to 0x80, so the result is TRANSLUCENT.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int =
        if (paint.alpha == 255 && colors.all { it ushr 24 == 0xFF }) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT

    /**
     * Super runs first so bounds already holds the new rect when the points are computed; the
     * gradient uses absolute coordinates, so a resize without this rebuild would keep the old
     * points.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val (startPoint, endPoint) = getPointsBasedOnOrientation()
        // A null positions array spreads the colors evenly; CLAMP repeats the edge colors beyond
        // the end points.
        paint.shader = LinearGradient(
            startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP
        )
    }

    /**
     * Kept on the paint, so the next getOpacity call reflects it.
     */
    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }
}
