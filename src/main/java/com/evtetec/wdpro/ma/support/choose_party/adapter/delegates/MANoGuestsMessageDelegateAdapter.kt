/*
 * Shows a no-guests block made of a title and a variable number of message views inside one
 * LinearLayout. On each bind, the holder reuses the MASimpleMessageView children already in the
 * container and removes any beyond the number of message configs. It then appends new views for
 * the rest, so a recycled holder can go from three messages to one, or the reverse, without
 * inflating again. Every message except the last gets bottom padding taken from the model's
 * dimension resource. For diffing, item identity depends only on the title config, while content
 * equality is full data-class equality.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.support.choose_party.R
import com.evtetec.wdpro.ma.support.core.extensions.getDimensionPixelSize
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MATextStyleConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyTextConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.custom_view.MASimpleMessageView
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

class MANoGuestsMessageDelegateAdapter :
    ViewHolderDelegate<MANoGuestsMessageDelegateAdapter.ViewHolder, MANoGuestsMessageDelegateAdapter.Model> {

    /**
     * Message views persist as container children across binds, so any state set in an earlier
     * bind must be overwritten here.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val container: LinearLayout =
            itemView.findViewById(R.id.ma_no_guests_container)
        private val titleTextView: TextView =
            itemView.findViewById(R.id.ma_no_guests_title)

        fun bind(item: Model) {
            titleTextView.applyTextConfig(item.titleConfig)
            // Get the current list of added views
            val currentMessageViews =
                container.children.filterIsInstance<MASimpleMessageView>().toList()
            val messageViewTexts = item.messageConfigs

            // This must run before the loop so that existing views line up with config indexes;
            // for example, 3 existing views and 1 config remove indexes 1 and 2 and reuse index 0.
            removeExtraViews(currentMessageViews, messageViewTexts)
            messageViewTexts.forEachIndexed { index, config ->
                val messageView = currentMessageViews.getOrNull(index)
                // Only the last message skips the spacing; with a single message none is padded,
                // and with an empty list the loop does nothing and every message view has already
                // been removed.
                val addPadding = index != messageViewTexts.lastIndex
                val marginBetweenMessages = item.marginBetweenMessages

                // With 1 existing view and 3 configs, index 0 is reconfigured and indexes 1 and 2
                // are created and appended to the end of the container.
                if (messageView != null) {
                    setupView(messageView, config, addPadding, marginBetweenMessages)
                } else {
                    addMessageView(config, addPadding, marginBetweenMessages)
                }
            }
        }

        /**
         * The view is fully configured before being added to the container.
         */
        private fun addMessageView(
            messageViewText: MATextStyleConfig,
            addPadding: Boolean,
            marginBetweenMessages: Int
        ) {
            val messageView = MASimpleMessageView(container.context)
            setupView(messageView, messageViewText, addPadding, marginBetweenMessages)
            container.addView(messageView)
        }

        private fun removeExtraViews(
            currentMessageViews: List<MASimpleMessageView>,
            messageViewTexts: List<MATextStyleConfig>
        ) {
            // Nothing is removed when the number of configs is equal to or greater than the number
            // of existing views.
            if (messageViewTexts.size < currentMessageViews.size) {
                // Only the views beyond the number of messages are removed; the rest are reused
                val elementsToRemove =
                    currentMessageViews.subList(
                        messageViewTexts.size,
                        currentMessageViews.size
                    )
                elementsToRemove.forEach { container.removeView(it) }
            }
        }

        /**
         * Both branches set the bottom padding explicitly, because a reused view may still carry
         * spacing from a bind in which it was not the last message.
         */
        private fun setupView(
            messageView: MASimpleMessageView,
            messageViewText: MATextStyleConfig,
            addPadding: Boolean,
            marginBetweenMessages: Int
        ) {
            messageView.setupView(
                MASimpleMessageView.Config(messageConfig = messageViewText)
            )
            if (addPadding) {
                messageView.setPadding(
                    messageView.paddingLeft,
                    messageView.paddingTop,
                    messageView.paddingRight,
                    messageView.context.getDimensionPixelSize(marginBetweenMessages)
                )
            } else {
                messageView.setPadding(
                    messageView.paddingLeft,
                    messageView.paddingTop,
                    messageView.paddingRight,
                    messageView.context.getDimensionPixelSize(R.dimen.zero_dimen)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            parent.inflate(
                R.layout.ma_no_guests_message
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    /**
     * marginBetweenMessages holds a dimension resource id, not pixels, and defaults to
     * margin_large.
     */
    data class Model(
        val titleConfig: MATextStyleConfig,
        val messageConfigs: List<MATextStyleConfig>,
        val marginBetweenMessages: Int = R.dimen.margin_large
    ) : MADiffUtilAdapterItem {
        override fun getViewType(): Int = VIEW_TYPE
        /**
         * Two models count as the same item when their title configs match, even if their messages
         * differ; compareContentTo then decides whether the content changed.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return if (other is Model) {
                titleConfig == other.titleConfig
            } else {
                false
            }
        }

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
            // Data-class equality compares the title, all message configs and the margin id; an
            // object of another type is never equal.
            return this == other
        }
    }

    companion object {
        val VIEW_TYPE = R.id.ma_no_guests_view_type
    }
}
