/*
 * Shows a title and a message as one RecyclerView row and controls how screen readers move through
 * them. Each Model goes through onBindViewHolder to ViewHolder.bind, which styles both TextViews
 * and then applies the Model's AccessibilityConfig; the Model also serves as the diff item for its
 * row.
 */
package com.evtetec.wdpro.ma.support.list_ui.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.MAViewAccessibilityExtensions
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.R
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig
import com.evtetec.wdpro.ma.view_commons.applyTextConfig

class MATitleWithMessageDelegateAdapter :
    ViewHolderDelegate<MATitleWithMessageDelegateAdapter.ViewHolder, MATitleWithMessageDelegateAdapter.Model>,
    MAViewAccessibilityExtensions {

    /**
     * The inflated layout must contain ma_title, ma_message and ma_no_guests_container, because
     * the ViewHolder looks up all three by id when it is built.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ViewHolder(parent.inflate(R.layout.ma_title_with_message))

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * If both flags are left false, the title and message stay separate accessibility nodes, and
     * the title gets false for heading.
     */
    data class AccessibilityConfig(
        val groupTitleAndMessage: Boolean = false,
        val announceTitleAsHeading: Boolean = false
    )

    /**
     * Identity covers only the two text configs, but compareContentTo uses data-class equality,
     * which also includes accessibilityConfig, so a Model that changes only its flags is the same
     * row and is rebound in place.
     */
    data class Model(
        val titleConfig: MATextStyleConfig,
        val messageConfig: MATextStyleConfig,
        val accessibilityConfig: AccessibilityConfig = AccessibilityConfig()
    ) : MADiffUtilAdapterItem {

        // View type handled by this delegate adapter.
        override fun getViewType(): Int = VIEW_TYPE

        // Compares the unique identifier of a model with another model.
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean =
            other is Model &&
                    titleConfig == other.titleConfig &&
                    messageConfig == other.messageConfig

        // Compares the contents of a model with another model.
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean =
            this == other
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.ma_title)
        private val messageTextView: TextView = itemView.findViewById(R.id.ma_message)
        private val container: LinearLayout = itemView.findViewById(R.id.ma_no_guests_container)

        fun bind(item: Model) {
            titleTextView.applyTextConfig(item.titleConfig)
            messageTextView.applyTextConfig(item.messageConfig)
            applyAccessibilityConfig(item.accessibilityConfig)
        }

        /**
         * Each branch sets importantForAccessibility on all three views and the container's
         * focusability, so a recycled holder doesn't keep those values from its previous item.
         */
        private fun applyAccessibilityConfig(config: AccessibilityConfig) {
            // Grouping hides both texts and makes the container the only focusable node, so they
            // are read together.
            if (config.groupTitleAndMessage) {
                titleTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                messageTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                container.focusable = View.FOCUSABLE
            } else {
                titleTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                // The heading flag takes effect only here, where the two texts are exposed
                // separately.
                titleTextView.setMAAccessibilityHeading(config.announceTitleAsHeading)
                messageTextView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                container.focusable = View.FOCUSABLE_AUTO
            }
        }
    }

    companion object {
        val VIEW_TYPE = R.id.ma_title_with_message
    }
}
