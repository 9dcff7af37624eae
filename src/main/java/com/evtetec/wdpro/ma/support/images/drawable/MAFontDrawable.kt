package com.evtetec.wdpro.ma.support.images.drawable

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import app.media.ViewUtils

import com.evtetec.wdpro.ma.support.images.R

/**
 * A [Drawable] that renders the first character of [text] using a font resource, tinted with the
 * provided [color]. A different font resource can be passed instead of the default one.
 */
class MAFontDrawable(
    context: Context,
    private val text: String,
    sizeInDp: Float,
    color: Int,
    @FontRes
    fontResId: Int = R.font.peptasia,
    private val cropStrategy: MAFontDrawableCropStrategy
) : Drawable() {
    /**
     * Reused across draws. textAlign CENTER makes the x passed to getTextPath the glyph's
     * horizontal centre.
     */
    private val fontPaint = Paint().apply {
        typeface = ResourcesCompat.getFont(context, fontResId)
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        isUnderlineText = false
        isAntiAlias = false
        // SRC_ATOP paints color only where the glyph has pixels, so the glyph shape keeps its
        // outline and takes the tint.
        colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    /**
     * Width and height share this value, so the intrinsic size is always square.
     */
    private val drawingSize: Int = ViewUtils.dpToPixelsInt(sizeInDp, context)

    private val drawingPath = Path()

    override fun draw(canvas: Canvas) {
        // The crop and the glyph are laid out from the bounds' left and top.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
        with(drawingPath) {
            // Preparing drawing path
            reset()
            // Creating canvas clip cropStrategy
            cropStrategy.crop(canvas, bounds.height().toFloat(), bounds.height().toFloat())
            // Preparing paint
            fontPaint.textSize = bounds.height().toFloat()
            // Only the first character is drawn, so text must hold at least one. With CENTER
            // alignment, x = textSize / 2 centres the glyph, and y = textSize puts the baseline at
            // the bottom. For a 48px height: x = 24, baseline = 48.
            fontPaint.getTextPath(text, 0, 1, fontPaint.textSize / 2, fontPaint.textSize, this)
            close()
        }
        canvas.drawPath(drawingPath, fontPaint)
        canvas.translate(-bounds.left.toFloat(), -bounds.top.toFloat())
    }

    override fun getIntrinsicHeight() = drawingSize

    override fun getIntrinsicWidth() = drawingSize

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        // Skips the redraw when the alpha is unchanged.
        if (alpha != fontPaint.alpha) {
            fontPaint.alpha = alpha
            invalidateSelf()
        }
    }

    /**
     * Replaces the SRC_ATOP tint set in the constructor. Passing null removes the tint.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        fontPaint.colorFilter = colorFilter
    }
}
