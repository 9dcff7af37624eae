/*
 * A list row whose view type selects the main-entrance-pass link layout; isMepLinked is mutable,
 * and data-class equality compares it.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants
import app.tracking.ActivityTracking

@ActivityTracking
data class LinkMEPItem(
        var isMepLinked: Boolean) : AdapterItem {

    override fun getViewType(): Int = RecyclerViewConstants.VIEW_MEMBERSHIPS_AND_PASSES_LINK_MEP_TYPE
}
