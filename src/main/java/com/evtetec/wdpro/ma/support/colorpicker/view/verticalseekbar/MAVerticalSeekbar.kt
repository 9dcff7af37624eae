/*
 * Turns a stock SeekBar into a vertical bar with a square, recolourable thumb whose progress snaps
 * to precomputed cell positions. Measuring and sizing pass swapped width and height to the
 * superclass, and drawing rotates the canvas, so the inherited horizontal bar appears running
 * bottom to top. initialisePositions must run before any finger lift or refreshSnap, because those
 * read the lateinit cellPositions at currentCellPosition. That index is set only by
 * initialisePositions or updateThumbWithPosition, and it starts at -1. setProgress clamps every
 * progress value to the range passed to initialisePositions.
 */
package com.evtetec.wdpro.ma.support.colorpicker.view.verticalseekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

import app.media.ViewUtils

import com.evtetec.wdpro.ma.support.colorpicker.R

import kotlin.math.roundToInt

class MAVerticalSeekbar @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attributeSet, defStyleAttr) {

    private val thumbDrawable: MAColorThumbSelectorDrawable?

    private var currentCellPosition = -1

    private var thumbProgressStart = 0.0f
    private var thumbProgressEnd = 100.0f
    /**
     * Each entry is one cell; snap is the progress value the thumb jumps to when that cell is
     * current.
     */
    private lateinit var cellPositions: List<CellPositionInfo>

    init {
        // setup progress box
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.ma_color_picker_bar)
        // setup thumb
        thumbDrawable = MAColorThumbSelectorDrawable(
                colorSelectorSize = ViewUtils.dpToPixelsInt(33.0f, context),
                borderSize = ViewUtils.dpToPixelsInt(4.0f, context),
                borderInsetSize = ViewUtils.dpToPixelsInt(1.0f, context)
        )
        thumb = thumbDrawable

        context.theme.obtainStyledAttributes(attributeSet, R.styleable.MAVerticalSeekbar, defStyleAttr, defStyleAttr).apply {
            try {
                progressDrawable.setTint(getColor(R.styleable.MAVerticalSeekbar_barColor, context.getColor(R.color.ma_color_picker_bar_color)))
                // The colour int is turned into a "#"-prefixed hex string so it goes through
                // updateThumb, the same string-parsing path that updateThumbWithPosition uses.
                updateThumb(thumbColorString = "#" + Integer.toHexString(getColor(R.styleable.MAVerticalSeekbar_thumbColor, context.getColor(R.color.gray))))
            } finally {
                // recycle runs in finally so the TypedArray is returned even if reading a colour
                // throws.
                recycle()
            }
        }
    }

    private fun updateCellPosition(cellPosition: Int) {
        currentCellPosition = cellPosition
    }

    /**
     * Example with progressStart 0, progressEnd 100 and 5 steps: snapRange is 25. The cells are
     * 0–12.5 snapping to 0, 12.5–37.5 to 25, 37.5–62.5 to 50, 62.5–87.5 to 75, and 87.5–100 to
     * 100.
     */
    private fun updateCellPositions(progressStart: Float, progressEnd: Float, steps: Int) {
        // the last step should be the progress end
        // the first step should be progress start
        // therefore we need to subtract 1 from the actual number of steps
        val snapRange = (progressEnd - progressStart) / (steps - 1.0f)

        cellPositions = (1..steps).fold(mutableListOf<CellPositionInfo>(), { cellPositionInfos, cellNumber ->
            // each cell starts where the previous one ended
            val cellStart = cellPositionInfos.lastOrNull()?.end ?: progressStart
            // the first and last cells only cover half a snap range
            val cellEnd = cellStart + (snapRange.takeUnless { cellNumber == 1 || cellNumber == steps } ?: snapRange / 2.0f)
            // The end cells snap to the exact range ends, and inner cells snap to their midpoints,
            // which are then rounded to an Int progress value.
            val cellSnap = when (cellNumber) {
                1 -> progressStart
                steps -> progressEnd
                else -> {
                    val snapLength = cellEnd - cellStart
                    cellStart + snapLength / 2
                }
            }
            cellPositionInfos.apply {
                add(CellPositionInfo(
                        start = cellStart,
                        end = cellEnd,
                        snap = cellSnap.roundToInt()
                ))
            }
        })
    }

    private fun updateThumb(thumbColorString: String) {
        (thumb as? MAColorThumbSelectorDrawable)?.setColor(Color.parseColor(thumbColorString))
    }

    fun initialisePositions(thumbProgressStart: Float, thumbProgressEnd: Float, cellCount: Int, initialThumbCellPosition: Int) {
        this.thumbProgressStart = thumbProgressStart
        this.thumbProgressEnd = thumbProgressEnd
        updateCellPositions(thumbProgressStart, thumbProgressEnd, cellCount)
        // A position of -1, or one at or beyond cellCount, leaves both progress and the current
        // cell unchanged.
        if (initialThumbCellPosition != -1 && initialThumbCellPosition < cellCount) {
            currentCellPosition = initialThumbCellPosition
            progress = cellPositions[currentCellPosition].snap
        }
    }

    override fun onDraw(c: Canvas) {
        // After rotating by -90 degrees the x axis points up, and shifting by -height puts the
        // origin at the bottom edge, so progress grows upward.
        c.rotate(-90f)
        c.translate(-height.toFloat(), 0f)
        super.onDraw(c)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are swapped so the superclass measures a horizontal bar as long as this view
        // is tall, and the result is then swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Passing h and w in swapped order makes the superclass lay out its track and thumb for
        // the rotated, horizontal coordinate space.
        super.onSizeChanged(h, w, oldh, oldw)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Touch y is inverted, so the top edge maps to max. With max 100 and height 400, y
                // 100 gives 100 - 25 = 75, which setProgress then clamps. The onSizeChanged call
                // makes the superclass place the thumb again.
                progress = max - ((max * event.y) / height).toInt()
                onSizeChanged(width, height, 0, 0)
            }
            MotionEvent.ACTION_UP -> {
                // On lift the thumb jumps to the snap of the current cell, which touch does not
                // change. Other actions, including ACTION_DOWN, are still consumed by returning
                // true.
                progress = cellPositions[currentCellPosition].snap
                onSizeChanged(width, height, 0, 0)
            }
        }
        return true
    }

    fun refreshSnap() {
        progress = cellPositions[currentCellPosition].snap
        onSizeChanged(width, height, 0, 0)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(
                when {
                    // Fractional bounds are truncated. With bounds 10.0 to 90.0, a progress of 95
                    // becomes 90 and 3 becomes 10.
                    progress < thumbProgressStart -> {
                        thumbProgressStart.toInt()
                    }
                    progress > thumbProgressEnd -> {
                        thumbProgressEnd.toInt()
                    }
                    else -> {
                        progress
                    }
                }
        )
    }

    /**
     * This changes only the current cell and the colour, not the progress; refreshSnap or a finger
     * lift moves the thumb there.
     */
    fun updateThumbWithPosition(colorString: String, position: Int) {
        updateCellPosition(position)
        updateThumb(colorString)
    }

    private data class CellPositionInfo(val start: Float, val end: Float, val snap: Int)
}
