/*
 * Renders one selectable guest row in a RecyclerView: a checkbox mirroring the selection state, an
 * avatar, a main text and an optional second message, with the whole row as the tap target. The
 * adapter builds a ViewHolder per inflated row, and each bind applies the Model's configs and
 * installs a click handler that reports the inverted checkbox state to the Listener. The checkbox
 * is not toggled here; a new state shows only once a Model with an updated isSelected is bound.
 * Model supplies the view type and the identity and content checks used for diffing.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter.delegates

import android.view.View
import android.view.View.GONE
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.accessibilityManager
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.choose_party.R
import com.evtetec.wdpro.ma.support.choose_party.adapter.viewtype.MAFocusableGuestViewType
import com.evtetec.wdpro.ma.support.core.extensions.applyDisneyStyle
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.extensions.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAContainerConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MATextStyleConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyContainerConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyTextConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem

class MAGuestSelectWithOptionalMsgDelegateAdapter(
    private val listener: Listener?,
    private val rendererFactory: MAAssetTypeRendererFactory
) : ViewHolderDelegate<MAGuestSelectWithOptionalMsgDelegateAdapter.ViewHolder, MAGuestSelectWithOptionalMsgDelegateAdapter.Model> {

    /**
     * Receives the guest id and the requested state, which is the opposite of what the checkbox
     * showed at tap time.
     */
    interface Listener {
        fun onGuestSelected(guestId: String, isSelected: Boolean)
    }

    companion object {
        val VIEW_TYPE = R.id.ma_guest_selector_view_type
        /**
         * Size passed to the checkbox styling extension in each ViewHolder's init.
         */
        private const val CHECK_BOX_SIZE_DP = 20f
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: ViewGroup = itemView.findViewById(R.id.ma_party_selection_member_item_container)
        private val partyMemberCheckbox: CheckBox = itemView.findViewById(R.id.ma_party_selection_member_checkbox)
        private val avatarAssetView: MAAssetView = itemView.findViewById(R.id.ma_party_selection_avatar)
        private val displayedTextView: TextView = itemView.findViewById(R.id.ma_party_member_displayed_text)
        private val messageTextView: TextView = itemView.findViewById(R.id.ma_party_member_message_text)

        /**
         * Runs once per holder, so the avatar renderer and checkbox style carry over to every
         * later bind of a recycled row.
         */
        init {
            avatarAssetView.configure(MAAssetView.MAAssetViewConfig(rendererFactory))
            partyMemberCheckbox.applyDisneyStyle(CHECK_BOX_SIZE_DP)
        }

        /**
         * Casts the avatar's layout params to MarginLayoutParams, which throws if the parent
         * supplies another type; reassigning the params makes the view request a new layout.
         */
        private fun setAvatarLeftMargin() {
            val marginLeft = itemView.resources.getDimensionPixelSize(R.dimen.margin_normal)
            val params = avatarAssetView.layoutParams as MarginLayoutParams
            params.leftMargin = marginLeft
            avatarAssetView.layoutParams = params
        }

        fun bind(item: Model) {
            container.applyContainerConfig(item.containerConfig)
            partyMemberCheckbox.isChecked = item.isSelected
            avatarAssetView.applyImageConfig(item.avatarImageConfig)
            setAvatarLeftMargin()
            displayedTextView.applyTextConfig(item.displayedTextConfig)
            // Rows without a message hide the view with GONE, so a recycled holder does not keep
            // text from an earlier guest.
            item.messageTextConfig?.let {
                messageTextView.visibility = VISIBLE
                messageTextView.applyTextConfig(it)
            } ?: kotlin.run {
                messageTextView.visibility = GONE
            }

            // Keeps taps on the row listener, so a tap cannot flip the checkbox locally ahead of
            // the listener.
            partyMemberCheckbox.isClickable = false

            // Replaced on every bind, so the closure captures the current item; for example, if
            // the checkbox shows checked, the listener receives false.
            itemView.setOnDebouncedClickListener {
                val selection = partyMemberCheckbox.isChecked.not()

                if (item.clearFocusOnGuestSelection) {
                    itemView.clearFocus()
                }

                listener?.onGuestSelected(item.guestId, selection)
            }

            // Spoken label joins the main text and, if present, the message with a blank line
            // between them; without a message the suffix is empty.
            itemView.contentDescription = (
                    item.displayedTextConfig.textMessage.accessibilityText +
                            (item.messageTextConfig?.let {
                                "\n\n${it.textMessage.accessibilityText}"
                            } ?: ""))

            // Set only while a screen reader is on; nothing resets these flags when it is off, so
            // a recycled container keeps them.
            if (container.accessibilityManager.isScreenReaderOn) {
                container.isFocusableInTouchMode = true
                container.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    data class Model(
        override val guestId: String,
        val isSelected: Boolean,
        val avatarImageConfig: MAImageConfig,
        val displayedTextConfig: MATextStyleConfig,
        val messageTextConfig: MATextStyleConfig? = null,
        val clearFocusOnGuestSelection: Boolean = false,
        val containerConfig: MAContainerConfig? = null
    ) : MADiffUtilAdapterItem,
        MAFocusableGuestViewType {

        /**
         * Returns VIEW_TYPE, so the list routes this item to this delegate.
         */
        override fun getViewType(): Int = VIEW_TYPE

        /**
         * Same guest id means the same row for diffing, even when other fields changed.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean {
            return other is Model && this.guestId == other.guestId
        }

        /**
         * Data class equality compares every constructor field, so any change in selection,
         * configs or flags counts as changed content and rebinds the row.
         */
        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean {
            return this == other
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ma_checkbox_party_member_legacy))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }
}
