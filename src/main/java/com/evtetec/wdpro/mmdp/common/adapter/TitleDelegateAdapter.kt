package com.evtetec.wdpro.mmdp.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.setTextWithContentDescriptionAsHeading
import com.evtetec.wdpro.mmdp.common.ext.setTextWithContentDescription
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import javax.inject.Inject

class TitleDelegateAdapter @Inject constructor() : ViewHolderDelegate<TitleDelegateAdapter.ViewHolder, TitleDelegateAdapter.Model> {

    /**
     * Called when RecyclerView needs a new [ViewHolder] to represent an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * Called when a `RecyclerView.ViewHolder` bind and show a title
     *
     * @param parent the ViewHolder's parent.
     */
    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.mmdp_quick_tips_title_item, parent, false)
    ) {

        private val title: TextView = itemView.findViewById(R.id.itemTitle)

        /**
         * Both branches show the same text; they differ only in whether accessibility services
         * treat the title as a heading.
         */
        fun bind(item: Model) {
            // isHeading defaults to true, so a title is a heading unless a caller turns it off.
            if (item.isHeading) {
                title.setTextWithContentDescriptionAsHeading(item.accessibilityText)
            } else {
                title.setTextWithContentDescription(item.accessibilityText)
            }
        }
    }

    /**
     * Model for the title
     *
     * @param accessibilityText the title text and its accessibility text
     * @param isHeading whether the title is announced as a heading
     */
    class Model(
            val accessibilityText: MmdpAccessibilityText,
            val isHeading: Boolean = true
    ) : AdapterItem {
        /**
         * Model is a plain class implementing AdapterItem rather than MADiffUtilAdapterItem, so it
         * compares by reference and defines no same-item or same-content checks.
         */
        override fun getViewType(): Int = VIEW_TYPE
    }

    companion object {
        const val VIEW_TYPE = 201
    }
}
