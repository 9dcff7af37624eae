/*
 * Shows a list row with a styled message and an optional call-to-action, as one delegate of a
 * delegate-based RecyclerView adapter. The delegate inflates the row layout, and the ViewHolder
 * binds a Model in a fixed order: container settings, then text appearance and text, then the CTA,
 * which also receives the container. For diffing, a Model's identity rests on its text config
 * alone, while content equality uses the data-class equals over all three fields. So rows with
 * equal text but different container or CTA settings count as the same item with changed content.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAContainerConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MACtaConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyContainerConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyCTAConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig

internal class MADisplayMessageWithCTADelegateAdapter :
    ViewHolderDelegate<MADisplayMessageWithCTADelegateAdapter.ViewHolder, MADisplayMessageWithCTADelegateAdapter.Model> {

    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(parent.inflate(R.layout.ma_item_display_text_with_cta))

    override fun onBindViewHolder(holder: ViewHolder, item: Model) = holder.bind(item)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewContainer: ConstraintLayout = itemView.findViewById(R.id.cl_text_container)
        private val messageTextView: TextView = itemView.findViewById(R.id.tv_text_to_display)
        private val ctaTextView: TextView = itemView.findViewById(R.id.ma_cta_text)

        fun bind(item: Model) {
            textViewContainer.applyContainerConfig(item.containerConfig)

            // A null textStyle falls back to the default message style. Applying it on every bind
            // keeps a recycled view from keeping the previous row's style.
            val textStyle = item.textConfig.textStyle ?: R.style.DefaultDisplayMessageStyle
            TextViewCompat.setTextAppearance(messageTextView, textStyle)
            messageTextView.text = item.textConfig.textWithAccessibility.text
            // The accessibility text is set on the whole container, not on the message view.
            textViewContainer.contentDescription = item.textConfig.textWithAccessibility.accessibilityText

            // The CTA is bound last. A null ctaConfig is passed through to applyCTAConfig as it
            // is.
            ctaTextView.applyCTAConfig(item.ctaConfig, textViewContainer)
        }
    }

    data class Model(val textConfig: MATextStyleConfig,
                     val containerConfig: MAContainerConfig? = null,
                     val ctaConfig: MACtaConfig? = null) : MADiffUtilAdapterItem {
        override fun getViewType(): Int {
            return VIEW_TYPE
        }

        /**
         * Only textConfig decides identity, so changing just the container or CTA counts as the
         * same item.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            other is Model && textConfig == other.textConfig

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other
    }

    companion object {
        val VIEW_TYPE: Int = R.id.ma_display_text_with_cta_view_type
    }
}
