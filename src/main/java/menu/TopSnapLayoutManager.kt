/*
 * A smooth scroller that snaps the target item's top to the list's top, then moves the stopping
 * point by scrollOffsetToTop pixels.
 */
package menu

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

open class TopSnapLayoutManager(private val scrollOffsetToTop: Int, context: Context): LinearSmoothScroller(context) {

    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // With start snapping, a positive offset leaves the item that many pixels below the top.
        return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + scrollOffsetToTop
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
