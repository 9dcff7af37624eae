/*
 * Description row built from a FinderItem; both detail configs add it last, and only when the
 * description is neither null nor empty.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.model.FinderItem

data class DescriptionItem(
    val finderItem: FinderItem
) : RecyclerViewType {

    override fun getViewType(): Int = 25005
}
