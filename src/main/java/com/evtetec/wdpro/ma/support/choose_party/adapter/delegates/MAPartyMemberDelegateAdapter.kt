/*
 * Renders one selectable party member row in a RecyclerView list: the layout is inflated once per
 * holder, and each bind applies a Model's container style, checkbox state, avatar and texts, click
 * handling and accessibility description. Taps never toggle the checkbox directly. The row reports
 * the requested state to the Listener, and the checkbox shows the new state only after the list is
 * bound again with an updated Model. Model identity is keyed by guestId alone, so a change in
 * selection updates the existing row.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter.delegates

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.accessibilityManager
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.support.assets.view.MAAssetView
import com.evtetec.wdpro.ma.support.assets.view.factory.MAAssetTypeRendererFactory
import com.evtetec.wdpro.ma.support.choose_party.R
import com.evtetec.wdpro.ma.support.choose_party.adapter.viewtype.MAFocusableGuestViewType
import com.evtetec.wdpro.ma.support.choose_party.view.MAPartyMember
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.extensions.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAContainerConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.applyContainerConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.config.MAImageConfig
import com.evtetec.wdpro.ma.support.list_ui.adapter.custom_view.MACheckBox
import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.ma.view_commons.MATextStyleConfig

import g40.a_2

class MAPartyMemberDelegateAdapter(private val listener: Listener?, private val rendererFactory: MAAssetTypeRendererFactory) : ViewHolderDelegate<MAPartyMemberDelegateAdapter.ViewHolder, MAPartyMemberDelegateAdapter.Model> {

    companion object {
        /**
         * Resource id returned by Model.getViewType, which routes Model items to this delegate.
         */
        val VIEW_TYPE = R.id.ma_guest_selector_view_type
    }

    interface Listener {
        /**
         * isSelected is the state the tap asks for, which is the opposite of what the checkbox
         * showed when it was tapped.
         */
        fun onGuestSelected(guestId: String, isSelected: Boolean)
    }

    @a_2
    sealed class MAToggledState {
        data class Disabled(val isSelected: Boolean) : MAToggledState()
        data class Enabled(val isSelected: Boolean) : MAToggledState()
        object Hidden : MAToggledState()
    }

    data class Model(override val guestId: String,
                     val checkboxToggledState: MAToggledState,
                     val avatarImageConfig: MAImageConfig,
                     val displayedTextConfig: MATextStyleConfig,
                     val messageTextConfig: MATextStyleConfig? = null,
                     val clearFocusOnGuestSelection: Boolean = false,
                     val containerConfig: MAContainerConfig? = null
    ) : MADiffUtilAdapterItem, MAFocusableGuestViewType {
        /**
         * Matching on guestId only lets DiffUtil treat a guest whose selection or text changed as
         * the same row. compareContentTo then compares every field through data class equality.
         */
        override fun isTheSameAs(other: MADiffUtilAdapterItem): Boolean = other is Model && guestId == other.guestId

        override fun compareContentTo(other: MADiffUtilAdapterItem): Boolean = this == other

        override fun getViewType() = VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
            ViewHolder(parent.inflate(R.layout.ma_checkbox_party_member))

    override fun onBindViewHolder(holder: ViewHolder, item: Model) {
        holder.bind(item)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val container: ViewGroup = itemView.findViewById(R.id.ma_party_selection_member_item_container)
        private val checkbox: MACheckBox = itemView.findViewById(R.id.ma_party_selection_member_selector)
        private val partyMember: MAPartyMember = itemView.findViewById(R.id.ma_party_member)

        init {
            // The renderer factory is set once per holder because the same holder is reused across
            // many binds.
            partyMember.configureMAAssetView(MAAssetView.MAAssetViewConfig(rendererFactory))
        }

        private fun setAccessibility(displayedTextConfig: MATextStyleConfig, messageTextConfig: MATextStyleConfig?) {
            // For example, a displayed text of "A" and a message of "B" give "A\n\nB". With a null
            // message the result is just "A".
            val secondaryTextAccessibility = messageTextConfig?.let { "\n\n" + it.textWithAccessibility.accessibilityText } ?: ""

            itemView.contentDescription = displayedTextConfig.textWithAccessibility.accessibilityText + secondaryTextAccessibility

            // This is checked at each bind and only ever turns these flags on, so a recycled
            // holder keeps them once they are set.
            if (container.accessibilityManager.isScreenReaderOn) {
                container.isFocusableInTouchMode = true
                container.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }

        private fun setupCheckbox(toggledState: MAToggledState) {
            // The checkbox is never clickable, so taps reach the row's click listener. The
            // checkbox only mirrors the model's state.
            checkbox.isClickable = false

            when (toggledState) {
                is MAToggledState.Enabled -> {
                    checkbox.isChecked = toggledState.isSelected
                    checkbox.isEnabled = true
                    checkbox.visibility = View.VISIBLE
                }
                is MAToggledState.Disabled -> {
                    checkbox.isChecked = toggledState.isSelected
                    checkbox.isEnabled = false
                    checkbox.visibility = View.VISIBLE
                }
                MAToggledState.Hidden -> {
                    // Only visibility changes here, so isChecked and isEnabled keep whatever
                    // values the holder had before.
                    checkbox.visibility = View.GONE
                }
            }
        }

        fun bind(item: Model) {
            container.applyContainerConfig(item.containerConfig)

            setupCheckbox(item.checkboxToggledState)

            partyMember.setImageConfig(item.avatarImageConfig)
            partyMember.setImageLeftMargin(itemView.resources.getDimensionPixelSize(R.dimen.margin_normal))
            partyMember.setDisplayedTextConfig(item.displayedTextConfig)
            partyMember.setMessageTextConfig(item.messageTextConfig)

            if (item.checkboxToggledState is MAToggledState.Enabled) {
                itemView.setOnDebouncedClickListener {
                    // The new state is read from the checkbox when the tap happens, not at bind
                    // time. For example, a checked box sends false.
                    val selected = !checkbox.isChecked
                    if (item.clearFocusOnGuestSelection) {
                        // Focus is dropped before the listener runs, which is presumably when the
                        // list gets rebuilt.
                        itemView.clearFocus()
                    }
                    listener?.onGuestSelected(item.guestId, selected)
                }
            } else {
                // Disabled and Hidden rows are marked non-clickable.
                itemView.isClickable = false
            }

            // This runs last, so the description is built from the same configs that were just
            // applied to the texts.
            setAccessibility(item.displayedTextConfig, item.messageTextConfig)
        }
    }
}
