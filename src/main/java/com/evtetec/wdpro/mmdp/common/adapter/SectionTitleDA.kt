/*
 * Renders a section title row in a RecyclerView from an MmdpAccessibilityText. onCreateViewHolder
 * inflates the title layout and caches its TextView, and onBindViewHolder passes each Model to
 * bind, which sets the visible text and a separate spoken description. Identity and content checks
 * both come down to data-class equality on the title, so any change in text or accessibility text
 * marks a different item.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import javax.inject.Inject

class SectionTitleDA @Inject constructor() : ViewHolderDelegate<SectionTitleDA.ViewHolder, SectionTitleDA.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    data class Model(val title: MmdpAccessibilityText) : MADiffUtilAdapterItem {
        override fun getViewType(): Int = VIEW_TYPE
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model && this == other
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = other is Model && this == other
    }

    companion object {
        const val VIEW_TYPE = 301
    }

    inner class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.mmdp_section_title_item, parent, false)) {

        private val title: TextView = itemView.findViewById(R.id.itemTitle)

        fun bind(item: Model) {
            title.setText(item.title.text)
            // The description is set on the TextView itself, so screen readers speak
            // accessibilityText instead of the visible text.
            title.contentDescription = item.title.accessibilityText
        }
    }
}
