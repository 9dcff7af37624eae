/*
 * Shows the empty state of the pass list, a title and a message, each written with its content
 * description by bind. The delegate builds a ViewHolder from the empty-state layout and binds a
 * Model to it, and the Model reports view type 503 to the diffing adapter.
 */
package com.evtetec.wdpro.mmdp.manage.adapter

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setTextWithContentDescription
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

import javax.inject.Inject

class NoPassesDelegateAdapter @Inject constructor() :
    ViewHolderDelegate<NoPassesDelegateAdapter.ViewHolder, NoPassesDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) = holder.bind(item)

    data class Model(
        val noPassesTitleAccessibilityText: MmdpAccessibilityText,
        val noPassesMessageAccessibilityText: MmdpAccessibilityText
    ) : MADiffUtilAdapterItem {
        override fun getViewType() = VIEW_TYPE

        // Identity and content both use data-class equality over the two texts, so changing either
        // text makes the diff treat the row as a different item, removing and reinserting it
        // instead of rebinding it in place.
        override fun isTheSameAs(other: MADiffUtilAdapterItem) = this == other

        override fun compareContentTo(other: MADiffUtilAdapterItem) = this == other
    }

    class ViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.mmdp_item_manage_passes_empty)) {

        private val noPassesTitle = itemView.findViewById<TextView>(R.id.noPassesTitle)
        private val noPassesDescription = itemView.findViewById<TextView>(R.id.noPassesDescription)

        fun bind(model: Model) {
            noPassesTitle.setTextWithContentDescription(model.noPassesTitleAccessibilityText)
            noPassesDescription.setTextWithContentDescription(model.noPassesMessageAccessibilityText)
        }
    }

    companion object {
        const val VIEW_TYPE = 503
    }
}
