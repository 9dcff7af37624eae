/*
 * Lets a RecyclerView report an exact vertical scroll offset when its items differ in height. Each
 * layout pass records the height of each attached child by adapter position, and the offset adds
 * the stored heights above the first visible item to how far that item has moved past the top.
 */
package com.evtetec.commerce.hkdlcommercelib.utilities

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.LinkedHashMap

/** Remembers the height of each laid out child so the vertical scroll offset can be summed up exactly. */
class LinearLayoutManagerWithAccurateOffset(context: Context?) : LinearLayoutManager(context) {
    private val childSizesMap: MutableMap<Int, Int> = LinkedHashMap()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val firstVisiblePosition = findFirstVisibleItemPosition()
        val headerOffset = findViewByPosition(firstVisiblePosition)?.run {
            -y.toInt()
        } ?: return 0

        // For example, with heights 100 and 200 above item 2, whose top sits at y = -30, the
        // offset is 30 + 300 = 330. Positions never laid out count as 0.
        return headerOffset + (0 until firstVisiblePosition).sumOf {
            childSizesMap[it] ?: 0
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            getChildAt(i)?.run {
                childSizesMap[getPosition(this)] = this.height
            }
        }
    }
}
