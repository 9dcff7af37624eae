package com.evtetec.wdpro.virtualqueue.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.evtetec.wdpro.virtualqueue.R

class MerlinCurveOverlay(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val isTopCurve: Boolean
    private val paint: Paint = Paint()
    private val path: Path = Path()
    /**
     * Starting at zero makes the first onDraw always build the path.
     */
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    init {
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.MerlinCurveOverlay,
                0,
                0
        )
        try {
            isTopCurve = array.getBoolean(R.styleable.MerlinCurveOverlay_merlinIsTopCurve, false)
            paint.color = array.getColor(R.styleable.MerlinCurveOverlay_merlinCurveColor, Color.WHITE)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            array.recycle()
        }

        paint.apply {
            // SRC_ATOP paints only where the canvas already has pixels, so the curve covers
            // existing content and not empty areas.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
            style = Paint.Style.FILL
        }

    }

    private fun updatePath(width: Float, height: Float) {

        with(path) {
            reset()

            // For a height of 100, the radius is 50 and each arc's bounding box is 100 wide.
            val circleRadius = height / 2f
            val circleDiameter = circleRadius * 2f

            moveTo(width, 0f)

            // draw the actual curve -- 2 arcs and 1 flat line bottom line.
            addArc(width - circleDiameter, -circleRadius, width, circleRadius, 0f, 90f)
            lineTo(circleRadius, circleRadius)
            // Quarter arc from (radius, radius) sweeping counter-clockwise down to (0, height).
            addArc(0f, circleRadius, circleDiameter, height + circleRadius, 270f, -90f)

            // bring the drawing path all the way to the bottom of view
            lineTo(width, height)

            // box over the remaining view to appropriately mask anything we don't want to show
            lineTo(width, 0f)

            // use a path.close to force the closing of the paths closing the shape
            close()

            if (isTopCurve) {
                // render a reflection by using a matrix
                val matrix = Matrix()
                // Mirrors around y = height / 2, flipping the curve upside down within the view.
                matrix.setScale(1f, -1f, 0f, circleRadius)
                transform(matrix)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // rebuild the path only when the canvas size changes
        if (lastWidth != canvas.width || lastHeight != canvas.height) {

            lastWidth = canvas.width
            lastHeight = canvas.height

            updatePath(lastWidth.toFloat(), lastHeight.toFloat())
        }

        canvas.drawPath(path, paint)
    }
}
