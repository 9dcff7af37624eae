/*
 * Draws a call-to-action button row. The Model holds the label, the spoken description, the
 * primary-or-secondary style flag, optional margins and an optional click callback. Each bind
 * pushes all of these onto the MmdpButton, and a debounced click hands the bound model back to its
 * own callback.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.custom_views.MmdpButton
import com.evtetec.wdpro.mmdp.common.custom_views.MmdpButtonStyle
import com.evtetec.wdpro.mmdp.common.ext.setOnDebouncedClickListener
import com.evtetec.wdpro.mmdp.common.ext.setTextWithButtonContentDescription
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

import javax.inject.Inject

class MmdpCtaDA @Inject constructor() :
    ViewHolderDelegate<MmdpCtaDA.ViewHolder, MmdpCtaDA.Model> {

    companion object {
        const val VIEW_TYPE = AdapterConstants.MMDP_ALL_SET_BOTTOM_CTA_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * selectionListener is private, so callers reach it only through invokeSelection, which passes
     * this model as the argument.
     */
    class Model(
        val ctaText: String,
        val ctaContentDescription: String,
        val isPrimaryStyle: Boolean,
        val viewMargins: ViewMargins? = null,
        private val selectionListener: ((Model) -> Unit)? = null
    ) : AdapterItem {
        override fun getViewType() = AdapterConstants.MMDP_ALL_SET_BOTTOM_CTA_VIEW_TYPE

        /**
         * The safe call returns null and does nothing when no listener was given, so the button
         * can still be tapped without effect.
         */
        fun invokeSelection(): Unit? = selectionListener?.invoke(this)
    }

    class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mmdp_cta_item, parent, false)
    ) {
        private val ctaView = itemView.findViewById<MmdpButton>(R.id.ctaView)

        fun bind(item: Model) {
            ctaView.setTextWithButtonContentDescription(
                MmdpAccessibilityText(item.ctaText, item.ctaContentDescription)
            )
            // The click listener is replaced on every bind, so a recycled holder calls the
            // callback of the item it is now showing, not one bound earlier.
            ctaView.setOnDebouncedClickListener {
                item.invokeSelection()
            }
            // isPrimaryStyle true maps to PRIMARY and false maps to SECONDARY. There is no third
            // style.
            val style = if (item.isPrimaryStyle)
                MmdpButtonStyle.PRIMARY
            else
                MmdpButtonStyle.SECONDARY
            ctaView.setStyle(style)
            ctaView.setMargins(item.viewMargins)
        }
    }
}
