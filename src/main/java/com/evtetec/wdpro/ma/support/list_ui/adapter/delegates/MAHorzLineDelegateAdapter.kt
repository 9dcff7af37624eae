/*
 * Draws a horizontal divider row in a RecyclerView list. onCreateViewHolder inflates the row
 * layout and finds the line view, and onBindViewHolder then sets that line's height, margins and
 * optional color from an MAHorzLineViewType item. The thickness comes from a custom dimension spec
 * when one is given; otherwise it is the DividerType's dp value scaled by screen density. For
 * diffing, any divider item counts as the same row as any other divider, so only the content
 * comparison tells two dividers apart.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.extensions.px
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionSpec
import com.evtetec.wdpro.ma.view_commons.dimension.MADimensionToPixelTransformer
import kotlin.math.roundToInt

class MAHorzLineDelegateAdapter :
    ViewHolderDelegate<MAHorzLineDelegateAdapter.MAHorzLineViewHolder, MAHorzLineDelegateAdapter.MAHorzLineViewType> {

    /**
     * Thickness is in dp; NO_DIVIDER yields a zero-height line, which keeps the row in the list
     * but draws nothing.
     */
    enum class DividerType(val lineThicknessInDP: Int) {
        THICK_DIVIDER(4),
        THIN_DIVIDER(1),
        NO_DIVIDER(0)
    }

    /**
     * Caches the line view once per holder so binds do not repeat the view lookup.
     */
    class MAHorzLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val horzLineView: View = itemView.findViewById(R.id.vw_horz_line)
    }

    override fun onCreateViewHolder(parent: ViewGroup): MAHorzLineViewHolder =
        MAHorzLineViewHolder(
            itemView = parent.inflate(R.layout.ma_item_horz_line)
        )

    override fun onBindViewHolder(holder: MAHorzLineViewHolder, item: MAHorzLineViewType) {
        // A fresh params object on every bind means a recycled holder never keeps margins from the
        // item it showed before; with no viewMargins, all margins stay zero.
        val layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
        val resources = holder.horzLineView.resources
        // A custom dimension spec takes precedence over the divider type's thickness
        val lineThicknessInPixels = item.customDividerDimensionSpec?.let {
            MADimensionToPixelTransformer().transform(
                holder.horzLineView.context,
                it
            ).px
        } ?: (item.dividerType.lineThicknessInDP * resources.displayMetrics.density).roundToInt()

        // Layout params take an integer height, so the result of either branch is turned into an
        // Int here.
        layoutParams.height = lineThicknessInPixels.toInt()

        // Each margin is given in dp and converted to pixels through the view's resources.
        item.viewMargins?.let {
            layoutParams.setMargins(
                resources.px(it.leftMargin),
                resources.px(it.topMargin),
                resources.px(it.rightMargin),
                resources.px(it.bottomMargin)
            )
        }
        holder.horzLineView.layoutParams = layoutParams
        // The color is a resource id, so it is resolved against the row's context before it is
        // wrapped in a drawable.
        item.color?.let {
            holder.horzLineView.background =
                ColorDrawable(ContextCompat.getColor(holder.itemView.context, it))
        }
    }

    data class MAHorzLineViewType(
        val dividerType: DividerType = DividerType.THIN_DIVIDER,
        val viewMargins: ViewMargins? = null,
        @ColorRes val color: Int? = null,
        val customDividerDimensionSpec: MADimensionSpec? = null
    ) : MADiffUtilAdapterItem {

        /**
         * Any divider matches any other divider, so a change to its fields shows up through
         * compareContentTo and not as a removal plus an insertion.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is MAHorzLineViewType

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            other is MAHorzLineViewType && other.color == color &&
                    other.viewMargins == viewMargins &&
                    other.dividerType == dividerType &&
                    other.customDividerDimensionSpec == customDividerDimensionSpec


        override fun getViewType(): Int = VIEW_TYPE
    }

    companion object {
        /**
         * A resource id serves as the view type, which keeps it distinct from the view types of
         * other delegates.
         */
        val VIEW_TYPE = R.id.ma_horz_line_view_type
    }
}
