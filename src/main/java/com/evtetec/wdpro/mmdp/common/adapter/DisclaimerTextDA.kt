/*
 * Draws a disclaimer text row. Its text, accessibility text, color and optional margins all come
 * from the bound Model. The holder inflates the layout through the inflate extension, then each
 * bind sets the text, the resolved color and the description, and finally applies margins when
 * they are given.
 */
package com.evtetec.wdpro.mmdp.common.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.common.ext.inflate
import com.evtetec.wdpro.ma.support.core.common.ViewMargins
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

import javax.inject.Inject

class DisclaimerTextDA @Inject constructor() :
    ViewHolderDelegate<DisclaimerTextDA.ViewHolder, DisclaimerTextDA.Model> {

    companion object {
        const val VIEW_TYPE = AdapterConstants.MMDP_DISCLAIMER_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(parent)

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    inner class ViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.mmdp_disclaimer_text_item)
    ) {

        private val title = itemView.findViewById<TextView>(R.id.itemTitle)

        /**
         * When viewMargins is null, nothing is changed and the view keeps whatever layout params
         * it already has. Otherwise the params are replaced with full-width, wrap-content params
         * that carry the margins.
         */
        private fun setMargins(viewMargins: ViewMargins?) {
            viewMargins?.also {
                val resources = itemView.resources
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Each ViewMargins field is a dimension resource id, not a pixel count.
                // getDimensionPixelSize turns it into pixels for the current screen density.
                params.setMargins(
                    resources.getDimensionPixelSize(it.leftMargin),
                    resources.getDimensionPixelSize(it.topMargin),
                    resources.getDimensionPixelSize(it.rightMargin),
                    resources.getDimensionPixelSize(it.bottomMargin)
                )
                itemView.layoutParams = params
            }
        }

        fun bind(item: Model) {
            title.text = item.infoText.text
            // textColor is a color resource id, resolved here against the row's context. It
            // defaults to R.color.text_dark_blue when the model does not set it.
            title.setTextColor(ContextCompat.getColor(itemView.context, item.textColor))
            // The description goes on the whole row rather than on the title view, so screen
            // readers read the row as one unit.
            itemView.contentDescription = item.infoText.accessibilityText
            setMargins(item.viewMargins)
        }
    }

    class Model(
        val infoText: MmdpAccessibilityText,
        val textColor: Int = R.color.text_dark_blue,
        val viewMargins: ViewMargins? = null
    ) : AdapterItem {
        override fun getViewType() = AdapterConstants.MMDP_DISCLAIMER_VIEW_TYPE
    }
}
