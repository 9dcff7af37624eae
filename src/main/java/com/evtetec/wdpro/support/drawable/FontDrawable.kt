/*
 * Draws a single glyph from a font resource as a Drawable, scaled so the glyph's text size equals
 * the height of its bounds. Every constructor reduces its input to one character, and the given
 * size becomes both intrinsic width and height after passing through ViewUtils.dpToPixelsInt. All
 * appearance state lives in one Paint: the optional constructor colour, setColorFilter,
 * setTintList and setTintMode all overwrite the same paint colour filter, so whichever was called
 * last wins. Each draw builds a fresh path from the glyph outline and fills it.
 */
package com.evtetec.wdpro.support.drawable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.evtetec.wdpro.support.R
import app.media.ViewUtils

class FontDrawable constructor(
    context: Context,
    fontResource: Int = R.font.peptasia,
    text: Char,
    size: Float,
    @ColorRes color: Int? = null
) : Drawable() {

    /**
     * Throws NullPointerException at construction if the font resource cannot be loaded.
     */
    private val typeFace: Typeface = ResourcesCompat.getFont(context, fontResource)!!
    private val paint: Paint = Paint()
    private val text = text.toString()
    private val size = ViewUtils.dpToPixelsInt(size, context)

    private var tint: ColorStateList? = null
    private var tintMode: PorterDuff.Mode? = null
    private var tintFilter: PorterDuffColorFilter? = null

    init {
        this.paint.typeface = typeFace
        this.paint.style = Paint.Style.FILL
        this.paint.textAlign = Paint.Align.CENTER
        this.paint.isUnderlineText = false
        this.paint.isAntiAlias = false
        // Assigning colorFilter goes through the setColorFilter override, so the colour is applied
        // to the paint as an SRC_ATOP filter.
        color?.let { colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_ATOP) }
    }

    /**
     * Only the first character of the resolved string is kept, and an empty string throws an index
     * exception.
     */
    constructor(
        context: Context,
        fontResource: Int = R.font.peptasia,
        @StringRes text: Int,
        size: Float,
        @ColorRes color: Int? = null
    ) : this(context, fontResource, context.getString(text)[0], size, color)

    constructor(
        context: Context,
        fontResource: Int = R.font.peptasia,
        text: String,
        size: Float,
        @ColorRes color: Int? = null
    ) : this(context, fontResource, text[0], size, color)

    override fun draw(canvas: Canvas) {
        val path = Path()
        val rect = bounds

        // Text size follows the current bounds height, not the intrinsic size, so the glyph scales
        // with whatever bounds it is given.
        paint.textSize = rect.height().toFloat()

        // Centre alignment puts the glyph's middle at textSize / 2, with its baseline at textSize,
        // both measured from the bounds' left and top. For 48px bounds at the origin, that is
        // x = 24 and baseline y = 48.
        paint.getTextPath(
            text, 0, 1,
            rect.left + paint.textSize / 2, rect.top + paint.textSize, path
        )
        path.close()

        canvas.drawPath(path, paint)
    }

    /**
     * Redraws only when the alpha value actually changes.
     */
    override fun setAlpha(alpha: Int) {
        if (alpha != paint.alpha) {
            paint.alpha = alpha
            invalidateSelf()
        }
    }

    override fun getIntrinsicHeight(): Int {
        return this.size
    }

    override fun getIntrinsicWidth(): Int {
        return this.size
    }


    override fun isFilterBitmap(): Boolean {
        return paint.isFilterBitmap
    }

    override fun setFilterBitmap(filterBitmap: Boolean) {
        if (paint.isFilterBitmap != filterBitmap) {
            paint.isFilterBitmap = filterBitmap
            invalidateSelf()
        }
    }

    override fun setColorFilter(cf: ColorFilter?) {
        paint.colorFilter = cf
        invalidateSelf()
    }

    /**
     * A filter is built only when both tint and tintMode are non-null; if only a tint list is set,
     * the paint filter becomes null, which also removes the constructor colour.
     */
    override fun setTintList(tint: ColorStateList?) {
        if (this.tint != tint) {
            this.tint = tint
            this.tintFilter = updateTintFilter(tint, tintMode)
            paint.colorFilter = tintFilter
            invalidateSelf()
        }
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        if (this.tintMode != tintMode) {
            this.tintMode = tintMode
            this.tintFilter = updateTintFilter(tint, tintMode)
            paint.colorFilter = tintFilter
            invalidateSelf()
        }
    }

    private fun updateTintFilter(tint: ColorStateList?, tintMode: PorterDuff.Mode?): PorterDuffColorFilter? {
        return if (tint == null || tintMode == null) {
            null
        } else {
            // The colour is resolved against the drawable's state at the time of the call, with
            // transparent as the fallback.
            val color = tint.getColorForState(state, Color.TRANSPARENT)
            PorterDuffColorFilter(color, tintMode)
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
