/*
 * Renders a callout row in a delegate-based RecyclerView list. onCreateViewHolder inflates the
 * callout layout into a ViewHolder, and onBindViewHolder passes each Model to bind, which fills
 * the title, the description, one combined accessibility description, the optional button and the
 * optional icon. The injected image loader is shared by every holder through the inner class.
 * Model implements the diff item contract, so list updates compare rows by type and then by value.
 */
package com.evtetec.wdpro.mmdp.manage.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageLoader
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.custom_views.MmdpButton
import com.evtetec.wdpro.mmdp.common.custom_views.MmdpButtonStyle
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.ext.setTextWithButtonContentDescription
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

import common.ui.recycler.delegate.adapter.ItemViewAdapter

import javax.inject.Inject

import kotlinx.android.synthetic.main.mmdp_callout.view.*

/**
 * Delegate adapter rendering a callout with a title, a description, an optional icon and an optional button.
 */
class MmdpCalloutDelegateAdapter @Inject constructor(
        val imageLoader: MAImageLoader
) : ItemViewAdapter<MmdpCalloutDelegateAdapter.ViewHolder, MmdpCalloutDelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) =
        holder.bind(item)

    inner class ViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(parent.inflate(R.layout.mmdp_callout)) {

        fun bind(item: Model) {
            with (itemView) {
                tvTitle.text = item.title.text
                tvDescription.text = item.description.text
                // The title and description are announced as one unit: their accessibility texts
                // are joined with plus, with no separator added.
                titleDescriptionAccessibilityView.contentDescription =
                    item.title.accessibilityText + item.description.accessibilityText
                bind(btnCallout, item)

                // Visibility is set in both branches because holders are recycled, so a holder
                // that showed an icon must hide it when rebound to an item without one.
                if (item.icon != null) {
                    ivIcon.visibility = View.VISIBLE
                    imageLoader.load(item.icon, ivIcon)
                } else {
                    ivIcon.visibility = View.GONE
                }
            }
        }

        fun bind(button: MmdpButton, item: Model) {
            val itemButton = item.button
            // Same recycling rule as the icon: an earlier button must be hidden when the new item
            // has none.
            if (itemButton != null) {
                button.visibility = View.VISIBLE

                with (button.btnCallout) {
                    setTextWithButtonContentDescription(itemButton.text)
                    setStyle(itemButton.style)
                    setOnDebouncedClickListener {
                        // The lambda captures the Model bound at this moment, and each bind
                        // replaces it with the current item.
                        itemButton.selectionListener.invoke(item)
                    }
                }
            } else {
                button.visibility = View.GONE
            }
        }
    }

    data class Model(
        val icon: MAImageAssetType?,
        val title: MmdpAccessibilityText,
        val description: MmdpAccessibilityText,
        val button: Button? = null
    ) : MADiffUtilAdapterItem {

        override fun getViewType(): Int = VIEW_TYPE

        data class Button(
            val text: MmdpAccessibilityText,
            val style: MmdpButtonStyle = MmdpButtonStyle.SECONDARY,
            val selectionListener: (Model) -> Unit
        ) {
            // The selection listener is not part of equality
            override fun equals(other: Any?): Boolean = other is Button && text == other.text && style == other.style
            /**
             * Hashes only text and style, matching equals, so buttons that differ only in listener
             * are equal and hash alike.
             */
            override fun hashCode(): Int = text.hashCode() * 31 + style.hashCode()
        }

        /**
         * Any two Models count as the same item, so compareContentTo decides whether the row
         * changed. It uses data-class equality over icon, title, description and button, and a new
         * listener alone does not count as a change.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = other is Model && this == other
    }

    companion object {
        const val VIEW_TYPE: Int = 206
    }
}
