/*
 * Item decoration that hands all offset calculation to a pluggable MAOffsetMeasuringStrategy. The
 * default strategy picks a ViewMargins set for each item from its adapter position, swapping in
 * override margins for the first or last position when configured. It then resolves each margin as
 * a dimension resource into pixels and writes all four sides into the outgoing Rect.
 */
package com.evtetec.wdpro.ma.view_commons.decorators

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.ma.support.core.common.ViewMargins

class MARecyclerViewOffsetDecoration(
    private val measuringStrategy: MAOffsetMeasuringStrategy
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) = measuringStrategy.updateRect(outRect, view, parent, state)

    interface MAOffsetMeasuringStrategy {

        fun updateRect(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        )
    }

    /**
     * This class measures items in list based in margins provided
     * when creating the class. In case that [ListPositionMarginOverride] is provided, depending
     * on the kind of the class, margins for the position at the front or the end of the list can be
     * overridden.
     */
    class MADefaultOffsetMeasuringStrategy(
        private val context: Context,
        private val margins: ViewMargins,
        private val listPositionMarginOverride: ListPositionMarginOverride? = null
    ) : MAOffsetMeasuringStrategy {

        /**
         * Inside with, this is the item's adapter position, which decides whether the shared
         * margins or the override margins apply.
         */
        override fun updateRect(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) = with(parent.getChildAdapterPosition(view)) {
            updateRect(
                getViewMargins(this, listPositionMarginOverride, parent),
                outRect
            )
        }

        /**
         * The margins parameter shadows the class field and holds the set already chosen for this
         * item; all four sides of rect are overwritten.
         */
        private fun updateRect(margins: ViewMargins, rect: Rect) {

            val topMargin = getDimensionPixels(margins.topMargin)
            val leftMargin = getDimensionPixels(margins.leftMargin)
            val rightMargin = getDimensionPixels(margins.rightMargin)
            val bottomMargin = getDimensionPixels(margins.bottomMargin)

            rect.apply {
                with(topMargin) { top = this }
                with(leftMargin) { left = this }
                with(rightMargin) { right = this }
                with(bottomMargin) { bottom = this }
            }
        }

        /**
         * A value of 0 means no margin and yields 0 px without a resources lookup, since 0 is not
         * a valid resource id; any other value must be a dimension resource id.
         */
        private fun getDimensionPixels(dimenRes: Int) =
            if (dimenRes != 0) {
                context.resources.getDimensionPixelSize(dimenRes)
            } else {
                0
            }

        private fun getViewMargins(
            viewPosition: Int,
            listPositionMarginOverride: ListPositionMarginOverride?,
            parent: RecyclerView
        ) =
            when (listPositionMarginOverride) {
                is ListPositionMarginOverride.FrontOfList -> {
                    when (viewPosition) {
                        0 -> listPositionMarginOverride.viewMargins
                        else -> margins
                    }
                }
                is ListPositionMarginOverride.EndOfList -> {
                    when (viewPosition) {
                        // Matches only the last position, e.g. position 2 when the adapter holds 3
                        // items; with no adapter the key is null, no Int matches it, and the
                        // shared margins are used.
                        parent.adapter?.itemCount?.minus(1) -> listPositionMarginOverride.viewMargins
                        else -> margins
                    }
                }
                else -> margins
            }

        /**
         * Selects which single end of the list, first or last, gets its own margins; a strategy
         * holds at most one such override.
         */
        sealed class ListPositionMarginOverride {
            data class FrontOfList(val viewMargins: ViewMargins) : ListPositionMarginOverride()
            data class EndOfList(val viewMargins: ViewMargins) : ListPositionMarginOverride()
        }
    }
}
