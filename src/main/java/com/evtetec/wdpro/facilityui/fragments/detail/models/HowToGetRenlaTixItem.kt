/*
 * Wraps a FinderItem in a list row with view type 25012; data-class equality compares only the
 * FinderItem.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.model.FinderItem

data class HowToGetRenlaTixItem(val finderItem: FinderItem) : RecyclerViewType {
    override fun getViewType(): Int {
        return 25012
    }
}
