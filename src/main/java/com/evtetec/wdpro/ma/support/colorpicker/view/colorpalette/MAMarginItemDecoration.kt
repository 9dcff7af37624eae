/*
 * Gives every item the left, right and bottom offsets from the given rect, and a top offset only
 * to the first adapter position.
 */
package com.evtetec.wdpro.ma.support.colorpicker.view.colorpalette

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class MAMarginItemDecoration(private val rect: Rect) : RecyclerView.ItemDecoration() {

    var lowestMarginOverride = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = rect.top
        }

        outRect.left = rect.left
        outRect.right = rect.right
        // With an override of 8 and 5 items, position 4 gets bottom 8 and the rest get
        // rect.bottom; an override of 0 turns this off.
        outRect.bottom = if (lowestMarginOverride == 0 || checkIfViewIsLastItem(parent, view).not()) {
            rect.bottom
        } else {
            lowestMarginOverride
        }
    }

    private fun checkIfViewIsLastItem(parent: RecyclerView, view: View) =
            parent.getChildAdapterPosition(view) == ((parent.adapter?.itemCount ?: 1) - 1)
}
