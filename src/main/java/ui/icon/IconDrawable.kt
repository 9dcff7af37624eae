/*
 * Draws one character from a font resource as a Drawable whose size follows its bounds. Every
 * constructor reduces its input to a single Char, loads the typeface and turns the dp size into
 * pixels, which serve as both intrinsic width and height. draw builds a fresh text path at
 * bounds-height size and fills it with the shared paint. setColorFilter, setTintList and
 * setTintMode all write the paint's single colour filter, so the most recent call decides the
 * filter that is drawn.
 */
package ui.icon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.di2.FontIds
import app.media.ViewUtils

class IconDrawable : Drawable {
    private val paint : Paint
    private val typeFace : Typeface

    private val text : String
    private val size : Int

    private var tint: ColorStateList? = null
    private var tintMode: PorterDuff.Mode? = null
    private var tintFilter: PorterDuffColorFilter? = null

    constructor(
        context: Context,
        font: Int = FontIds.peptasia,
        c:Char,
        sizeInDp:Float,
        color: Int? = null
    ) {
        // A null font from getFont fails here through !!.
        typeFace = ResourcesCompat.getFont(context, font)!!
        paint = Paint()
        text = "" + c
        size = ViewUtils.dpToPixelsInt(sizeInDp, context)

        // Apply styles
        paint.typeface = typeFace
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.isUnderlineText = false
        paint.isAntiAlias = false

        if (color != null){
            // Here color is a colour resource id. Drawable's (int, Mode) overload wraps it and
            // routes it to the setColorFilter override, so paint must already exist.
            setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Only the first character of the string resource is kept; an empty string throws at [0].
     */
    constructor(
        context: Context,
        font: Int = FontIds.peptasia,
        str: Int,
        sizeInDp:Float,
        color: Int? = null
    ) : this(context, font, context.getString(str)[0], sizeInDp, color){
    }

    /**
     * An empty str throws at [0].
     */
    constructor(
        context: Context,
        font: Int = FontIds.peptasia,
        str: String,
        sizeInDp:Float,
        color: Int? = null
    ) : this(context, font, str[0], sizeInDp, color){
    }

    private fun createTintFilter(
        tint: ColorStateList?, tintMode: PorterDuff.Mode?
    ): PorterDuffColorFilter? {
        // Both a tint and a mode are needed. Otherwise null is returned, which clears the paint's
        // filter when assigned.
        return if (tint == null || tintMode == null) {
            null
        } else PorterDuffColorFilter(
            tint.getColorForState(state, Color.TRANSPARENT), tintMode
        )
    }

    override fun draw(canvas: Canvas) {
        val textPath = Path()
        val bounds: Rect = bounds
        val heightAvailable: Int = bounds.height()

        // Text size equals the bounds height, for example 48 px bounds give 48 px text.
        paint!!.textSize = heightAvailable.toFloat()
        // With centre alignment, x = textSize/2 centres the glyph in a square of that size, with
        // the baseline at full height. For 48 px text, x is 24 and y is 48.
        paint!!.getTextPath(
            text,
            0,
            1,
            paint!!.textSize / 2,
            paint!!.textSize,
            textPath
        )
        textPath.close()

        canvas.drawPath(textPath, paint!!)
    }

    override fun getIntrinsicHeight(): Int {
        return size
    }

    override fun getIntrinsicWidth(): Int {
        return size
    }

    override fun getOpacity(): Int {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3
    }

    override fun isFilterBitmap(): Boolean {
        return paint!!.isFilterBitmap
    }

    override fun setAlpha(alpha: Int) {
        if (alpha != paint!!.alpha) {
            paint!!.alpha = alpha
            invalidateSelf()
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint!!.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun setFilterBitmap(filter: Boolean) {
        if (paint!!.isFilterBitmap != filter) {
            paint!!.isFilterBitmap = filter
            invalidateSelf()
        }
    }

    override fun setTintList(tint: ColorStateList?) {
        if (this.tint != tint) {
            this.tint = tint
            tintFilter = createTintFilter(tint, tintMode)
            // With a tint but no mode yet, the paint's existing filter stays in place.
            if (tintMode != null) paint!!.colorFilter = tintFilter
            invalidateSelf()
        }
    }

    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        if (this.tintMode != tintMode) {
            this.tintMode = tintMode
            tintFilter = createTintFilter(tint, tintMode)
            // The assignment happens even when the result is null. Setting a mode without a tint
            // therefore clears any filter set by the constructor or setColorFilter.
            paint!!.colorFilter = tintFilter
            invalidateSelf()
        }
    }
}
