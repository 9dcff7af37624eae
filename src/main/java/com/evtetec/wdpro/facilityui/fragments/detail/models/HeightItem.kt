/*
 * Wraps a non-null MelneTixViewModel in a list row that the adapter identifies by view type 25006.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class HeightItem(val melneTixViewModel: MelneTixViewModel) : RecyclerViewType {
    override fun getViewType(): Int {
        return 25006
    }
}
