/*
 * Adds empty spacer rows to a RecyclerView, each with its own size. The delegate inflates a spacer
 * layout for every ViewHolder, and bind writes the Model's width and height into the item view's
 * layout params. Models compare by width and height, so two spacers of equal size are treated as
 * the same item.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import javax.inject.Inject

class SpacerDA @Inject constructor() : ViewHolderDelegate<SpacerDA.SpacerViewHolder, SpacerDA.Model> {

    override fun onCreateViewHolder(parent: ViewGroup) = SpacerViewHolder(parent)

    override fun onBindViewHolder(holder: SpacerViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * Model data for the SpacerDA
     */
    data class Model(val width: Int, val height: Int) : MADiffUtilAdapterItem {

        override fun getViewType(): Int = VIEW_TYPE

        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = this == other

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other
    }

    companion object {
        const val VIEW_TYPE = 205
    }

    /**
     * ViewHolder that belongs to the SpacerDA
     */
    inner class SpacerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.mmdp_spacer_layout_item, parent, false)
    ) {

        fun bind(model: Model) = itemView.run {
            // Values go straight into LayoutParams, so they are pixels or constants such as
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2); a height of 0 collapses the row.
            layoutParams.height = model.height
            layoutParams.width = model.width
        }
    }
}
