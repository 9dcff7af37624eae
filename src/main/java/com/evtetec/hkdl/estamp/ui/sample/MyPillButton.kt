package com.evtetec.hkdl.estamp.ui.sample

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton

/**
 * The E-Stamp screens' pill button: a rounded border (outline or filled) drawn behind the text,
 * with an optional white base under it. Pressed, the pill is drawn in the fill colour.
 */
class MyPillButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatButton(context, attributeSet) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.BLACK
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val verticalMargin: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics)
    private var drawWhiteBasePaint = false

    init {
        background = null
    }

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setFillColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setBorderFillStyle() {
        borderPaint.style = Paint.Style.FILL
        invalidate()
    }

    fun setBorderOutlineStyle() {
        borderPaint.style = Paint.Style.STROKE
        invalidate()
    }

    fun setDefaultTextColor(color: Int) {
        setTextColor(color)
    }

    fun setIsDrawWhiteBasePaint(draw: Boolean) {
        drawWhiteBasePaint = draw
        invalidate()
    }

    private fun drawRoundRect(canvas: Canvas, paint: Paint) {
        // The corner radius is clamped to half the height, which gives semicircular ends.
        canvas.drawRoundRect(1f, verticalMargin, width.toFloat() - 1f, height.toFloat() - verticalMargin, 1000f, 1000f, paint)
    }

    override fun onDraw(canvas: Canvas) {
        if (drawWhiteBasePaint) {
            drawRoundRect(canvas, basePaint)
        }
        drawRoundRect(canvas, if (isPressed) fillPaint else borderPaint)
        super.onDraw(canvas)
    }
}
