/*
 * Builds the profile landing list. It registers one delegate for avatar rows and one for text rows
 * under fixed view-type keys, then loads the given rows. It keeps a single AvatarRowItem that it
 * changes in place. setAvatarRow puts that item at the top, and updateAvatarRow later rewrites its
 * fields and redraws position 0, so setAvatarRow has to run first for an update to reach the
 * avatar row.
 */
package com.evtetec.wdpro.profile_ui.adapters

import com.evtetec.wdpro.profile_ui.adapters.ProfileAvatarRowDelegateAdapter.OnProfileAvatarRowClickListener
import com.evtetec.wdpro.profile_ui.adapters.TitleAndIconDelegateAdapter.OnProfileLandingTextRowClickListener
import com.evtetec.wdpro.profile_ui.model.adapter_items.AvatarRowItem
import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem
import androidx.collection.SparseArrayCompat

class ProfileLandingMainAdapter(profileLandingRowItems: List<ProfileLandingRowItem>, onAvatarRowClickListener: OnProfileAvatarRowClickListener,
                                onTextRowClickListener: OnProfileLandingTextRowClickListener) : ProfileRecyclerViewAdapter() {

    /**
     * This one instance lives as long as the adapter; both setters write into it rather than
     * replacing it.
     */
    private val avatarRowItem: AvatarRowItem = AvatarRowItem()

    init {
        // 2 is the initial capacity, matching the two delegates registered below.
        delegateAdapters = SparseArrayCompat(VIEWS_TYPES_COUNT)
        delegateAdapters.put(AD_AVATAR_ROW, ProfileAvatarRowDelegateAdapter(onAvatarRowClickListener))
        delegateAdapters.put(AD_PROFILE_LANDING_ROW, TitleAndIconDelegateAdapter(onTextRowClickListener))
        this.items.clear()
        this.items.addAll(profileLandingRowItems)
        this.notifyDataSetChanged()
    }

    /**
     * Each call inserts this same instance at index 0, so calling it twice leaves the item in the
     * list twice.
     */
    fun setAvatarRow(fullName: String, avatarURL: String?) {
        avatarRowItem.userFullName = fullName
        avatarRowItem.avatarURL = avatarURL
        items.add(FIRST_POSITION, avatarRowItem)
    }

    fun updateAvatarRow(fullName: String, fullNameContentDescription: String, avatarURL: String?, avatarName: String?) {
        avatarRowItem.userFullName = fullName
        avatarRowItem.userFullNameContentDescription = fullNameContentDescription
        avatarRowItem.avatarURL = avatarURL
        avatarRowItem.avatarName = avatarName

        // Only position 0 is redrawn, so this relies on the avatar row still being first.
        notifyItemChanged(FIRST_POSITION)
    }

    companion object {
        private const val AD_PROFILE_LANDING_ROW = 3
        private const val AD_AVATAR_ROW = 2
        private const val FIRST_POSITION = 0
        private const val VIEWS_TYPES_COUNT = 2
    }
}
