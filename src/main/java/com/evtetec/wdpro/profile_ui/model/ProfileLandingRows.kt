/*
 * Fluent builder of profile landing rows, each flagged with or without an icon and kept in
 * insertion order.
 */
package com.evtetec.wdpro.profile_ui.model

import com.evtetec.wdpro.profile_ui.model.adapter_items.ProfileLandingRowItem
import com.google.common.collect.Lists

class ProfileLandingRows {

    private val items: MutableList<ProfileLandingRowItem> = Lists.newArrayList()

    fun addItemWithIcon(titleResourceId: Int, actionType: Int) : ProfileLandingRows {
        items.add(ProfileLandingRowItem(titleResourceId, actionType, true))
        return this
    }

    fun addItemWithoutIcon(titleResourceId: Int, actionType: Int) : ProfileLandingRows {
        items.add(ProfileLandingRowItem(titleResourceId, actionType, false))
        return this
    }

    fun getItems(adult: Boolean) : List<ProfileLandingRowItem> {
        // Non-adults get a filtered copy without rows whose actionType is 2; adults get the
        // backing list itself.
        return if(!adult) items.filter { e -> e.actionType != 2 } else items
    }
}
