/*
 * Shows one selectable guest row per item, with a checkbox, an avatar loaded through the image
 * loader and a name. Taps are taken on the whole row, not on the checkbox. A tap reports the guest
 * id and the inverse of the checkbox's current state to the listener. The click handler itself
 * does not change the checkbox, so the shown state comes only from isSelected at bind time. The
 * view holder sizes and pads its views once at creation, and binding reapplies the per-item state
 * each time.
 */
package com.evtetec.wdpro.ma.support.choose_party.adapter.delegates

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.accessibility.accessibilityManager
import com.evtetec.wdpro.ma.accessibility.isScreenReaderOn
import com.evtetec.wdpro.ma.support.choose_party.R
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.extensions.applyDisneyStyle
import com.evtetec.wdpro.ma.support.core.extensions.inflate
import com.evtetec.wdpro.ma.support.core.extensions.setAdditionalPadding
import com.evtetec.wdpro.ma.support.core.extensions.setOnDebouncedClickListener
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageLoader

/**
 * {@link ViewHolderDelegate delegate adapter} for {@link MAGuestSelectorDelegateAdapter.MAGuestSelectorViewType}
 */

internal class MAGuestSelectorDelegateAdapter(
    private val listener: Listener?,
    private val imageLoader: MAImageLoader
) : ViewHolderDelegate<MAGuestSelectorDelegateAdapter.MAGuestSelectorViewHolder, MAGuestSelectorDelegateAdapter.MAGuestSelectorViewType> {

    /**
     * The callback receives the requested new selection state, not the current one; with a null
     * listener, taps do nothing beyond the optional focus clearing.
     */
    interface Listener {
        fun onGuestSelected(guestId: String, isSelected: Boolean)
    }

    data class MAGuestSelectorViewType(
        val guestId: String,
        val isSelected: Boolean,
        val avatar: MAImageAssetType,
        val displayedText: TextWithAccessibility,
        val clearFocusOnGuestSelection: Boolean = false
    ) : AdapterItem {
        /**
         * Every instance returns the same id, so the adapter sends all guest rows to this
         * delegate.
         */
        override fun getViewType() = VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup) = MAGuestSelectorViewHolder(
        parent.inflate(R.layout.ma_choose_party_member)
    )

    override fun onBindViewHolder(
        holder: MAGuestSelectorViewHolder,
        item: MAGuestSelectorViewType
    ) {
        // The checkbox is set from the item on every bind, so a recycled holder never shows a
        // previous guest's state.
        holder.cbPartyMemberSelector.isChecked = item.isSelected
        imageLoader.load(item.avatar, holder.ivAvatar)
        holder.tvName.text = item.displayedText.text

        /**
         * In my list we are making the clicks on the viewholder and not on it's elements:
         * CheckBox.isClickable = false
         */

        holder.cbPartyMemberSelector.isClickable = false

        // The click handler is set again on each bind so that it captures the current item, and a
        // recycled row reports its new guest's id.
        holder.itemView.setOnDebouncedClickListener {
            // The state is read at tap time, so a row bound with isSelected true reports false,
            // and one bound with false reports true.
            val newSelectedState = !holder.cbPartyMemberSelector.isChecked

            if (item.clearFocusOnGuestSelection) {
                holder.itemView.clearFocus()
            }

            listener?.onGuestSelected(
                guestId = item.guestId,
                isSelected = newSelectedState
            )
        }

        // The row's spoken description uses the accessibility text, which is kept apart from the
        // visible name.
        holder.itemView.contentDescription = item.displayedText.accessibilityText

        // The container is made focusable and exposed to accessibility services only while a
        // screen reader is on; when it is off, these properties are not changed.
        if (holder.choosePartyContainer.accessibilityManager.isScreenReaderOn) {
            holder.choosePartyContainer.isFocusableInTouchMode = true
            holder.choosePartyContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }
    }

    internal class MAGuestSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val choosePartyContainer: ViewGroup =
            itemView.findViewById(R.id.ma_choose_party_member_item_container)
        val cbPartyMemberSelector: CheckBox =
            itemView.findViewById(R.id.ma_choose_party_member_checkbox)
        val ivAvatar: ImageView =
            itemView.findViewById(R.id.ma_choose_party_member_circle_avatar)
        val tvName: TextView =
            itemView.findViewById(R.id.ma_choose_party_member_name)

        /**
         * This runs once per created holder, not per bind, so the extra bottom padding is applied
         * a single time.
         */
        init {
            itemView.setAdditionalPadding(
                bottom = itemView.resources.getDimensionPixelSize(R.dimen.ma_12dp)
            )
            cbPartyMemberSelector.applyDisneyStyle(CHECK_BOX_SIZE_DP)

            val avatarSize =
                ivAvatar.resources.getDimensionPixelSize(R.dimen.ma_choose_party_avatar_size)

            // Width and height use the same dimension, which keeps the avatar square.
            ivAvatar.layoutParams.height = avatarSize
            ivAvatar.layoutParams.width = avatarSize
            (ivAvatar.layoutParams as ViewGroup.MarginLayoutParams).run {
                // The cast requires the parent to supply MarginLayoutParams; the params are
                // assigned back so that the view picks up the new left margin.
                leftMargin = itemView.resources.getDimensionPixelSize(R.dimen.margin_normal)
                ivAvatar.layoutParams = this
            }
            ivAvatar.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * The size is in dp and is passed to applyDisneyStyle.
         */
        private const val CHECK_BOX_SIZE_DP = 20f
        val VIEW_TYPE = R.id.ma_guest_selector_view_type
    }
}
