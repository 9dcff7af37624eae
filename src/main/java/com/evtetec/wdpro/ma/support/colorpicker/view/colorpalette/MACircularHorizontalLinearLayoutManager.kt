package com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler

import kotlin.math.abs

internal class MACircularHorizontalLinearLayoutManager(context: Context, /** * The Scroll width increment per click.*/
                                                       private val itemScrollWidth: Int) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * @param dx        The distance (in pixels) to scroll the RecyclerView's children. Positive values mean right.
     * @return Returns `dx` to disable over scroll.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: RecyclerView.State): Int {
        // Worked example with itemScrollWidth 100: dx 250 gives 2 steps of 100 and a remainder of
        // 50, and dx -250 gives 2 steps of -100 and a remainder of -50, since Kotlin's % keeps the
        // sign of dx. itemScrollWidth must be non-zero or this division throws.
        val scrollCount = abs(dx / itemScrollWidth)
        val remainder = dx % itemScrollWidth

        (1..scrollCount).forEach { _ ->
            scrollAndRecycleViewsOutOfScreen(if (dx > 0) itemScrollWidth else -itemScrollWidth, recycler)
        }
        // Scroll pixels got by dividing
        if (remainder != 0) {
            // The scroll is split into item-width steps because each step adds at most one view at
            // the leading edge, so one large step could leave a gap.
            scrollAndRecycleViewsOutOfScreen(remainder, recycler)
        }
        // Don't over scroll
        return dx
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val smoothScroller = MACenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    /**
     * Removes views out of screen and adds new ones on the opposite side.
     */
    private fun scrollAndRecycleViewsOutOfScreen(dx: Int, recycler: Recycler) {
        // The new view is placed against the current edge before any child moves, so it shifts
        // together with the others.
        addItemViews(dx, recycler)

        // Moves all children by the scrolled distance.
        offsetChildrenHorizontal(-dx)
        // Recycling runs after the offset so it checks the post-scroll positions.
        recycleViewsOutOfScreen(dx, recycler)
    }

    private fun addItemViews(dx: Int, recycler: Recycler) {
        if (dx > 0) {
            val lastView = getChildAt(childCount - 1)
            if (lastView != null) {
                addItemViewsAtTheEnd(recycler, lastView)
            }
        } else {
            val firstView = getChildAt(0)
            if (firstView != null) {
                addItemViewsAtTheStart(recycler, firstView)
            }
        }
    }

    private fun addItemViewsAtTheEnd(recycler: Recycler, lastView: View) {
        val lastPosition = getPosition(lastView)
        // A view is added only when the last child's right edge is inside the width, which means
        // empty space is about to show.
        if (lastView.right <= width) {
            // The last adapter position is followed by 0, so the list repeats endlessly.
            val nextPosition = if (lastPosition == itemCount - 1) {
                // Adapter data set end reached, wrap to the start
                0
            } else {
                lastPosition + 1
            }
            val view = recycler.getViewForPosition(nextPosition)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val scrapWidth = getDecoratedMeasuredWidth(view)
            val scrapHeight = getDecoratedMeasuredHeight(view)
            // The new view sits after a gap equal to its own right decoration width.
            val gap = getRightDecorationWidth(view)
            // Every added view is laid out with its top at 0.
            layoutDecorated(
                view,
                lastView.right + gap,
                0,
                lastView.right + gap + scrapWidth,
                scrapHeight)
        }
    }

    private fun addItemViewsAtTheStart(recycler: Recycler, firstView: View) {
        val firstPosition = getPosition(firstView)
        // A view is added only when the first child's left edge has reached or passed 0.
        if (firstView.left >= 0) {
            val previousPosition = if (firstPosition == 0) {
                // Adapter data set start reached, wrap to the end
                itemCount - 1
            } else {
                firstPosition - 1
            }
            val view = recycler.getViewForPosition(previousPosition)
            addView(view, 0)
            measureChildWithMargins(view, 0, 0)
            val scrapWidth = getDecoratedMeasuredWidth(view)
            val scrapHeight = getDecoratedMeasuredHeight(view)
            layoutDecorated(
                view,
                firstView.left - scrapWidth,
                0,
                firstView.left,
                scrapHeight)
        }
    }

    private fun recycleViewsOutOfScreen(dx: Int, recycler: Recycler) {
        val childCount = childCount
        (childCount - 1 downTo 0).forEach { i ->
            val child = getChildAt(i)
            if (child != null) {
                if (dx > 0) {
                    // Recycle view scrolled out of the screen to the left
                    if (child.right < 0) {
                        removeAndRecycleView(child, recycler)
                    }
                } else {
                    // Recycle view scrolled out of the screen to the right
                    if (child.left > width) {
                        removeAndRecycleView(child, recycler)
                    }
                }
            }
        }
    }
}
