/*
 * Fills one profile avatar row from an AvatarRowItem: a circle-cropped Picasso image, the user's
 * full name, an optional change-character label, and one content description for the whole row.
 * The holder looks up its three views once. Each bind then sets every view from the item and sends
 * any tap on the row to the listener given at construction.
 */
package com.evtetec.wdpro.profile_ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.profile_ui.R
import com.evtetec.wdpro.profile_ui.model.adapter_items.AvatarRowItem
import util.CircleCropTransform
import com.squareup.picasso.Picasso
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder

class ProfileAvatarRowDelegateAdapter
(private val onProfileAvatarRowClickListener: OnProfileAvatarRowClickListener) : ViewHolderDelegate<ProfileAvatarRowDelegateAdapter.ProfileLandingAvatarViewHolder, AvatarRowItem> {

    override fun onCreateViewHolder(parent: ViewGroup): ProfileLandingAvatarViewHolder =
            ProfileLandingAvatarViewHolder(parent)

    override fun onBindViewHolder(holder: ProfileLandingAvatarViewHolder, avatarRowItem: AvatarRowItem) {

        // INVISIBLE rather than GONE keeps the name's space in the layout, so a null or empty name
        // hides the text without shifting the row.
        val visibilityValue = if (!avatarRowItem.userFullName.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // The default avatar shows while loading and also when the load fails; fit() sizes the
        // image to the ImageView before the circle crop.
        Picasso.get().load(avatarRowItem.avatarURL).placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .fit()
                .transform(CircleCropTransform()).into(holder.rowAvatarImageView)

        holder.rowProfileNameTextView.text = avatarRowItem.userFullName

        // The whole row is the tap target, and onRowClicked takes no arguments, so the listener is
        // not told which item was tapped.
        holder.itemView.setOnClickListener {
            onProfileAvatarRowClickListener.onRowClicked()
        }

        holder.rowProfileNameTextView.visibility = visibilityValue

        // Without the call to action, the label is removed from the layout (GONE), not just
        // hidden.
        if (!avatarRowItem.isShowChangeCharacterCTA) {
            holder.rowChangeCharacterTextView.visibility = View.GONE

            // the profile name will be vertically centered in its parent now
            val relativeLayoutParams = holder.rowProfileNameTextView.layoutParams as RelativeLayout.LayoutParams
            // -1 is RelativeLayout.TRUE, and assigning layoutParams back is what makes the view
            // pick up the added rule.
            relativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1)
            holder.rowProfileNameTextView.layoutParams = relativeLayoutParams
            holder.rowProfileNameTextView.invalidate()
        } else {
            // When the label is shown, it follows the name's visibility.
            holder.rowChangeCharacterTextView.visibility = visibilityValue
        }

        val cdBuilder = ContentDescriptionBuilder(holder.itemView.context)
        cdBuilder.appendText(avatarRowItem.userFullNameContentDescription)

        val avatarName = avatarRowItem.avatarName
        // A null or empty avatarName leaves this value null, and that selects the default-avatar
        // description below.
        val avatarImageAccessibility = if (!avatarName.isNullOrEmpty()) {
            cdBuilder.addText(avatarName)
        } else null

        if (avatarImageAccessibility == null) {
            cdBuilder.appendStringRes(R.string.profile_accessibility_default_avatar)
        }

        // The label text is added on every bind, even when the label is GONE, and it is followed
        // by the button suffix.
        cdBuilder.addText(holder.rowChangeCharacterTextView.text.toString())
        cdBuilder.addStringRes(R.string.accessibility_button_suffix)
        holder.itemView.contentDescription = cdBuilder.toString()
    }

    inner class ProfileLandingAvatarViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(itemView.context)
            .inflate(R.layout.row_profile_landing_avatar, itemView, false)) {
        var rowAvatarImageView: ImageView = this.itemView.findViewById(R.id.iv_profile_landing_row_avatar)
        var rowProfileNameTextView: TextView = this.itemView.findViewById(R.id.iv_profile_landing_row_profile_name)
        var rowChangeCharacterTextView: TextView = this.itemView.findViewById(R.id.iv_profile_landing_row_change_character)
    }

    interface OnProfileAvatarRowClickListener {
        fun onRowClicked()
    }
}
