package com.evtetec.hkdlcore.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Margin around every item, in pixels. start and end follow the layout direction, vertical adds to
 * top and bottom, bottomMargin adds to bottom, and additionalOffsetEnd is added after the last item
 * only.
 */
open class MarginDecoration(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val start: Int = 0,
    val end: Int = 0,
    val vertical: Int = 0,
    val bottomMargin: Int = 0,
    val additionalOffsetEnd: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
        val endOffset = end + if (isLast) additionalOffsetEnd else 0
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        outRect.left = left + if (rtl) endOffset else start
        outRect.right = right + if (rtl) start else endOffset
        outRect.top = top + vertical
        outRect.bottom = bottom + vertical + bottomMargin
    }
}
