/*
 * Wraps a MelneTixViewModel as the accessibility-information row; getViewType returns a fixed
 * constant unique among these items.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class AccessibilityInfoItem(
    val melneTixViewModel: MelneTixViewModel
) : RecyclerViewType {

    override fun getViewType(): Int = 25009
}
