/*
 * Wraps a FinderItem in a list row that always reports the constant view type 25002.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.model.FinderItem

data class ImageItem(val finderItem: FinderItem) : RecyclerViewType {
    override fun getViewType(): Int {
        return 25002
    }
}
