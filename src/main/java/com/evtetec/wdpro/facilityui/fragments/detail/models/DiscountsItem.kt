/*
 * Carries a non-null MelneTixViewModel into a list row that reports the fixed view type 25023 to
 * the adapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class DiscountsItem(val melneTixViewModel: MelneTixViewModel) : RecyclerViewType {
    override fun getViewType(): Int {
        return 25023
    }

}
