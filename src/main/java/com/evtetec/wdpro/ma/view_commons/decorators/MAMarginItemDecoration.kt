/*
 * Item decoration that applies a fixed Rect of margins to list items. Only the first adapter
 * position gets the top margin, and the last position can get a different bottom margin.
 */
package com.evtetec.wdpro.ma.view_commons.decorators

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MAMarginItemDecoration(private val rect: Rect) : RecyclerView.ItemDecoration() {

    var lowestMarginOverride: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        if(adapterPosition == 0) {
            outRect.top= rect.top
        }
        outRect.left = rect.left
        outRect.right = rect.right
        // A lowestMarginOverride of 0 means no override; e.g. with 5 items and an override of 24,
        // position 4 gets bottom 24 and every other item gets rect.bottom.
        outRect.bottom = if (checkIfViewIsLastItem(parent, view) && lowestMarginOverride != 0)
                lowestMarginOverride else rect.bottom
    }

    private fun checkIfViewIsLastItem(parent: RecyclerView, view: View): Boolean {
        val adapterPosition = parent.getChildAdapterPosition(view)
        // With no adapter the count falls back to 1, so only position 0 counts as last.
        return adapterPosition == (parent.adapter?.itemCount ?: 1) - 1
    }
}
