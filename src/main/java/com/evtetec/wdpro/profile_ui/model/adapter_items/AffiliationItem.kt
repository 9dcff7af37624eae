/*
 * Mutable row data for an affiliation entry in a recycler list; its fixed view type tells the
 * adapter which row layout to bind.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants

data class AffiliationItem(
    var affiliationType: String? = null,
    var title: String? = null,
    var description: String? = null,
    var subDescription: String? = null,
    var resourceIconId: Int = 0
) : AdapterItem {
    override fun getViewType(): Int = RecyclerViewConstants.VIEW_AFFILIATION_TYPE
}
