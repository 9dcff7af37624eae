/*
 * Character-appearances row built from a FinderItem rather than the view model, with a fixed
 * view-type constant.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.model.FinderItem

data class CharacterAppearancesItem(
    val finderItem: FinderItem
) : RecyclerViewType {

    override fun getViewType(): Int = 25013
}
