/*
 * Snaps a horizontal RecyclerView so that the laid-out child nearest the padded start edge lines
 * up with it. findSnapView scans the children for the smallest distance to the start,
 * calculateDistanceToFinalSnap turns that child's offset into an x distance, and
 * findTargetSnapPosition chooses the fling target from the same child. The OrientationHelper is
 * cached and rebuilt whenever the layout manager changes. isItemAtFinalPosition reads the
 * RecyclerView stored on attach, so it needs an earlier non-null attach.
 */
package com.evtetec.wdpro.support.dashboard

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snaps the child closest to the start of the list to the start.
 */
class FirstItemSnapHelper : SnapHelper() {

    /**
     * A null argument detaches the helper, but the previously stored recyclerView is kept.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
        if (recyclerView == null) return
        // Kept for isItemAtFinalPosition; because the field is lateinit, reading it before any
        // non-null attach throws.
        this.recyclerView = recyclerView
    }

    private var helper: OrientationHelper? = null
    private lateinit var recyclerView: RecyclerView

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // A child that starts 24 px after the padded start gives [24, 0] and one 10 px before it
        // gives [-10, 0], so scrolling by x brings it onto the start; y is always 0.
        return intArrayOf(
            distanceToStart(targetView, getOrientationHelper(layoutManager)),
            0
        )
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val orientationHelper = getOrientationHelper(layoutManager)
        return findFirstView(layoutManager, orientationHelper)
    }

    /** A fling moves one item on from the first one shown, forward or back with its direction. */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val first = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val position = layoutManager.getPosition(first)
        // Zero or negative horizontal velocity keeps the nearest child, and velocityY is never
        // consulted.
        val target = if (velocityX > 0) position + 1 else position
        // Clamped so that a forward fling from the last item stays at itemCount - 1.
        return target.coerceIn(0, layoutManager.itemCount - 1)
    }

    /**
     * Works on the RecyclerView passed in, not the stored one, and gives NO_POSITION when there is
     * no layout manager or no child.
     */
    fun getSnapPosition(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        return layoutManager.getPosition(snapView)
    }

    /**
     * Whether the snapped item is at the start, or the last item is completely visible
     */
    fun isItemAtFinalPosition(): Boolean {
        recyclerView.layoutManager?.let { lm ->
            val snapView = findSnapView(lm)

            if (snapView != null) {
                val distances = calculateDistanceToFinalSnap(lm, snapView)
                val x = distances[0]
                // Zero means the nearest child already sits on the start edge; otherwise the list
                // also counts as final when its last item is completely visible.
                return (x == 0) || // an item is at the snap position
                    ((lm as? LinearLayoutManager)?.let {
                        it.findLastCompletelyVisibleItemPosition() == it.itemCount - 1
                    } ?: false)
            } else { // or last item has last position and item shown
                // Reached only when no child is laid out. The cast requires a LinearLayoutManager,
                // and with an empty adapter both sides are -1, so the result is true.
                val linearLM = lm as LinearLayoutManager
                return linearLM.findLastCompletelyVisibleItemPosition() == linearLM.itemCount - 1
            }
        }
        // Returns false when no layout manager is set.
        return false
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        val childStart = helper.getDecoratedStart(targetView)
        val containerStart = helper.startAfterPadding

        return childStart - containerStart
    }

    private fun findFirstView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper): View? {
        if (layoutManager == null) return null

        val childCount = layoutManager.childCount

        if (childCount == 0) {
            return null
        }

        var closestChild: View? = null
        val containerStart = helper.startAfterPadding
        var absClosest = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)

            val childStart = helper.getDecoratedStart(child)
            val absDistanceToStart = Math.abs(childStart - containerStart)

            // The strict comparison means the lower child index wins a tie. Because distances are
            // absolute, a child 30 px before the start beats one 40 px after it.
            if (absDistanceToStart < absClosest) {
                absClosest = absDistanceToStart
                closestChild = child
            }
        }

        return closestChild
    }

    private fun getOrientationHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // The helper is always horizontal, and it is recreated when a different layout manager is
        // passed, so it never measures against a stale one.
        if (this.helper == null || this.helper?.layoutManager != layoutManager) {
            this.helper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        return this.helper!!
    }
}
