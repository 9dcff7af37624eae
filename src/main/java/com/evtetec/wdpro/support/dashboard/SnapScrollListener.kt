/*
 * Reports a RecyclerView's snap position to a listener only after a horizontal scroll has come to
 * rest and the snap helper's item is at its final position. It reports again only when that
 * position differs from the last one sent.
 */
package com.evtetec.wdpro.support.dashboard

import androidx.recyclerview.widget.RecyclerView

class SnapScrollListener(private val listener: OnSnapPositionChangeListener, private val snapHelper: FirstItemSnapHelper) : RecyclerView.OnScrollListener() {

    /**
     * This starts as NO_POSITION, so the first settled position is reported unless the helper also
     * returns NO_POSITION.
     */
    private var snapPosition: Int = RecyclerView.NO_POSITION
    private var hasScrolled = false

    private fun notifySnapPositionChange(recyclerView: RecyclerView) {
        val snapPosition = snapHelper.getSnapPosition(recyclerView)
        if (this.snapPosition != snapPosition) {
            listener.onSnapPositionChanged(snapPosition)
            this.snapPosition = snapPosition
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled && snapHelper.isItemAtFinalPosition()) {
            notifySnapPositionChange(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only horizontal movement sets this flag, so vertical scrolling alone never triggers a
        // report.
        if (dx != 0) {
            hasScrolled = true
        }
    }
}
