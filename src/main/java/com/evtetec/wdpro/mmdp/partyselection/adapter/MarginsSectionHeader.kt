/*
 * A list delegate that shows one line of header text in a view whose four margins come from
 * dimension resource ids given to the constructor. onCreateViewHolder passes the ids to the view
 * holder, which inflates its layout through marginedView and converts each id to pixels at
 * creation time; onBindViewHolder only writes the model's text. Model reports VIEW_TYPE 902 as its
 * view type.
 */
package com.evtetec.wdpro.mmdp.partyselection.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import kotlin.math.roundToInt

/**
 * Section header with configurable margins
 */
class MarginsSectionHeader(
    val marginTop: Int,
    val marginBottom: Int,
    val marginStart: Int,
    val marginEnd: Int
) : ViewHolderDelegate<MarginsSectionHeader.MarginsSectionHeaderViewHolder, MarginsSectionHeader.Model> {

    override fun onCreateViewHolder(parent: ViewGroup) =
        MarginsSectionHeaderViewHolder(parent, marginTop, marginBottom, marginStart, marginEnd)

    override fun onBindViewHolder(holder: MarginsSectionHeaderViewHolder, item: Model) {
        holder.bind(item)
    }

    class MarginsSectionHeaderViewHolder(
        parent: ViewGroup,
        marginTop: Int,
        marginBottom: Int,
        marginStart: Int,
        marginEnd: Int
    ) : RecyclerView.ViewHolder(marginedView(parent, marginTop, marginBottom, marginStart, marginEnd)) {

        /**
         * itemView is cast straight to TextView, so the root of the inflated layout must be a
         * TextView, or this throws ClassCastException.
         */
        fun bind(model: Model) {
            (itemView as TextView).text = model.headerText
        }
    }

    class Model(val headerText: String) : AdapterItem {
        override fun getViewType(): Int = VIEW_TYPE
    }

    companion object {
        const val VIEW_TYPE = 902
    }
}

private fun marginedView(
    parent: ViewGroup,
    marginTop: Int,
    marginBottom: Int,
    marginStart: Int,
    marginEnd: Int
): View {
    // Margins are applied only when the inflated view's layout params are MarginLayoutParams;
    // otherwise the safe cast yields null and the view keeps its layout margins.
    val itemView = parent.inflate(R.layout.mmdp_item_margin_section_header)

    // The margin arguments are dimension resource ids
    (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        // getDimension returns density-scaled pixels as a float, and roundToInt rounds half up, so
        // 7.5 becomes 8.
        this.marginStart = itemView.resources.getDimension(marginStart).roundToInt()
        this.marginEnd = itemView.resources.getDimension(marginEnd).roundToInt()
        this.topMargin = itemView.resources.getDimension(marginTop).roundToInt()
        this.bottomMargin = itemView.resources.getDimension(marginBottom).roundToInt()
    }

    return itemView
}
