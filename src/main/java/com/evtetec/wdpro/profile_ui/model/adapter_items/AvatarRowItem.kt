/*
 * Row data for the avatar-and-name header in a recycler list, with its own fixed view type.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants

data class AvatarRowItem(
    var userFullName: String? = null,
    var avatarURL: String? = null
) : AdapterItem {
    override fun getViewType(): Int = RecyclerViewConstants.VIEW_PROFILE_AVATAR_AND_NAME_TYPE

    /**
     * Declared in the body, so these fields are left out of the data class's equals, hashCode,
     * toString and copy.
     */
    var avatarName: String? = null
    var userFullNameContentDescription: String? = null
    var isShowChangeCharacterCTA = true
}
