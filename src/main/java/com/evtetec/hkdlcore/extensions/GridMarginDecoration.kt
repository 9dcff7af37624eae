/*
 * Computes per-item offsets for grid lists so the inner gaps total the given spacing and the outer
 * edges get none. It reads the column count from a grid or staggered grid layout manager, treats
 * other managers as one column, and places each item by its adapter position modulo that count.
 */
package com.evtetec.hkdlcore.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Custom decoration (Margin between items, no margin on the sides of
 * the wall)
 */
open class GridMarginDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val layoutManager = parent.layoutManager
        val numberOfColumns = if (layoutManager is GridLayoutManager)
            layoutManager.spanCount
        else if (layoutManager is StaggeredGridLayoutManager)
            layoutManager.spanCount
        else 1
        // Example: width 1000, spacing 20 and 3 columns give itemWidth 320 and gapWidth
        // 333-320=13, so column 0 gets right 13, column 1 gets left 7 and right 7, and column 2
        // gets left 13.
        val itemWidth = ((parent.width - spacing.toFloat() * (numberOfColumns - 1)) / numberOfColumns).toInt()
        val gapWidth = parent.width / numberOfColumns - itemWidth
        val column =
            (view.layoutParams as RecyclerView.LayoutParams).getAbsoluteAdapterPosition() % numberOfColumns

        // Items in the first row get no top offset; later rows get spacing above.
        outRect.top =
            if ((view.layoutParams as RecyclerView.LayoutParams).getAbsoluteAdapterPosition() < numberOfColumns) 0 else spacing
        outRect.bottom = 0

        when {
            column == 0 -> {
                outRect.left = 0
                outRect.right = gapWidth
            }

            ((view.layoutParams as RecyclerView.LayoutParams).getAbsoluteAdapterPosition() + 1) % numberOfColumns == 0 -> {
                outRect.left = gapWidth
                outRect.right = 0
            }

            column == numberOfColumns - 2 -> {
                outRect.left = if (column == 1) spacing - gapWidth else spacing / 2
                outRect.right = spacing - gapWidth
            }

            else -> {
                outRect.left = if (column == 1) spacing - gapWidth else spacing / 2
                outRect.right = spacing / 2
            }
        }
    }
}
