/*
 * Punches a horizontally centred rounded square out of this view by clearing its pixels, so
 * content behind it shows through, and can outline the square with a stroke. Size, vertical
 * placement and the outline flag are read from XML once. setBorderColor changes the outline colour
 * later, and the public edge getters let parents align other views to the square.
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
import androidx.core.content.ContextCompat
import com.evtetec.hkdluilib.R

class CameraCaptureAreaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * These are the values of the viewStyle attribute; any value other than STYLE_TOP is laid out
     * like STYLE_MIDDLE.
     */
    companion object {
        const val STYLE_MIDDLE = 0
        const val STYLE_TOP = 1
    }

    /**
     * Side length in pixels; the attribute is given in dp and defaults to 260, so at density 2 the
     * side is 520.
     */
    private var rectangleSize: Float = 0f
    private var viewStyle: Int = 0
    private var isWithBorder: Boolean = false
    private val transparentPaint: Paint

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CameraCaptureAreaView,
            defStyleAttr,
            0
        ).apply {
            try {
                rectangleSize = getInteger(
                    R.styleable.CameraCaptureAreaView_rectangleSize,
                    260
                ).dpToPx(context)
                viewStyle = getInteger(R.styleable.CameraCaptureAreaView_viewStyle, STYLE_MIDDLE)
                isWithBorder = getBoolean(R.styleable.CameraCaptureAreaView_isWithBorder, false)
            } finally {
                recycle()
            }
        }
        transparentPaint = Paint().apply {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    /**
     * Holds a resolved colour int, not a resource id; until setBorderColor runs, -1 is drawn as
     * opaque white.
     */
    private var borderColorRes: Int = -1

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // With width 1080 and rectangleSize 520, the square spans x 280 to 800.
        val startX = (width / 2f) - (rectangleSize / 2)
        val endX = (width / 2f) + (rectangleSize / 2)
        val rect = RectF(
            startX,
            getRectangleTop(),
            endX,
            getRectangleBottom()
        )
        if (isWithBorder) {
            val borderPaint = Paint().apply {
                color = borderColorRes
                style = Paint.Style.STROKE
                strokeWidth = 2.dpToPx(context)
                isAntiAlias = true
            }

            canvas.drawRoundRect(rect, 20f, 20f, borderPaint)
        }
        // Clearing after the stroke erases the interior and the inner half of the stroke, so only
        // the outer half of the border stays visible.
        canvas.drawRoundRect(rect, 20f, 20f, transparentPaint)
    }

    fun getRectangleBottom() = if (viewStyle == STYLE_TOP) {
        (height / 2f)
    } else {
        (height / 2f + (rectangleSize / 2))
    }

    /**
     * STYLE_TOP puts the bottom at mid-height and the top a full side above it, so height 1600 and
     * side 520 give 280 to 800; the middle style gives 540 to 1060.
     */
    fun getRectangleTop() =
        if (viewStyle == STYLE_TOP) {
            (height / 2f) - (rectangleSize / 2) - (rectangleSize / 2)
        } else {
            (height / 2f) - (rectangleSize / 2)
        }

    fun setBorderColor(colorRes: Int) {
        borderColorRes = ContextCompat.getColor(context, colorRes)
        invalidate()
    }
}
