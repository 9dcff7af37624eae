/*
 * Draws a segmented scroll indicator over a RecyclerView: a dimmer track spans the width, and a
 * brighter segment marks the first visible item. onDrawOver works out the geometry and reads how
 * far the first visible item has scrolled off the left edge. It eases that fraction and hands it
 * to drawHighlights, which splits the bright segment between the current and next slot. Only a
 * LinearLayoutManager gets a highlight; any other layout manager shows just the track.
 */
package com.evtetec.commerce.hkdlcommercelib.features.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.wdpro.ma.support.core.extensions.dp

/** Pass this into the RecyclerView Item Decoration to draw the indicator line for horizontal scrolling */
class RecyclerViewHorizontalScrollIndicator(val context: Context) : RecyclerView.ItemDecoration() {

    private val indicatorHeight: Float by lazy {
        context.dp(R.dimen.margin_small)
    }

    private val paintActive by lazy {
        Paint().apply {
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#FFFFFFFF")
            strokeWidth = indicatorHeight
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    /**
     * Shares the stroke width of paintActive but is semi-transparent, so the track reads as the
     * inactive state beneath the highlight.
     */
    private val patinInactive by lazy {
        Paint().apply {
            color = Color.parseColor("#80FFFFFF")
            strokeCap = Paint.Cap.ROUND
            strokeWidth = indicatorHeight
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    private val mInterpolator: Interpolator by lazy {
        AccelerateDecelerateInterpolator()
    }

    /**
     * At zero progress one full segment is drawn; otherwise the current segment shrinks from its
     * left while the next grows by the same length. For example, with startX 16, itemWidth 100,
     * position 2 and progress 0.25, it draws 241 to 316, then 316 to 341.
     */
    private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int, progress: Float, itemWidth: Int, itemCount: Int) {
        if (progress == 0f) {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawLine(highlightStart, indicatorPosY, highlightStart + itemWidth, indicatorPosY, paintActive)
        } else {
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            val partialLength = itemWidth * progress
            val nextHighlightStart = highlightStart + itemWidth
            c.drawLine(highlightStart + partialLength, indicatorPosY, nextHighlightStart, indicatorPosY, paintActive)
            // The last item has no following slot, so no growing part is drawn past the track's
            // end.
            if (highlightPosition < itemCount - 1) {
                c.drawLine(nextHighlightStart, indicatorPosY, nextHighlightStart + partialLength, indicatorPosY, paintActive)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Throws if no adapter is attached.
        val totalItemCount = parent.adapter!!.itemCount
        // Nothing to indicate for an empty list; also avoids dividing by zero below
        if (totalItemCount == 0) return
        val indicatorStrokeWidth = context.resources.getDimensionPixelSize(R.dimen.margin_normal).toFloat()
        val indicatorPosY = parent.height.toFloat() - indicatorStrokeWidth
        // Integer division drops the remainder: width 1000, inset 16 and 3 items give 322, so the
        // track ends at 982.
        val itemWidth = (parent.width - 2 * indicatorStrokeWidth.toInt()) / totalItemCount
        c.drawLine(indicatorStrokeWidth, indicatorPosY, itemWidth.toFloat() * totalItemCount + indicatorStrokeWidth, indicatorPosY, patinInactive)

        when (val layoutManager = parent.layoutManager) {
            is LinearLayoutManager -> {
                val linearLayoutManager = layoutManager
                val highlightPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // No position exists before any item is laid out, so only the track is drawn.
                if (highlightPosition == RecyclerView.NO_POSITION) return
                val firstVisibleView = linearLayoutManager.findViewByPosition(highlightPosition)
                val firstVisibleViewOffset = firstVisibleView?.left ?: 0
                val firstVisibleViewWidth = firstVisibleView?.width ?: 0
                // A view scrolled 80px off the left with width 320 gives 0.25.
                val progress: Float = - firstVisibleViewOffset.toFloat() / firstVisibleViewWidth.toFloat()

                drawHighlights(c, indicatorStrokeWidth, indicatorPosY, highlightPosition, mInterpolator.getInterpolation(progress), itemWidth, totalItemCount)
            }
        }
    }
}
