/*
 * Wraps a non-null MelneTixViewModel as a list row that always reports view type 25030 to the
 * adapter.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class DiningPlansItem(val melneTixViewModel: MelneTixViewModel) : RecyclerViewType {
    override fun getViewType(): Int {
        return 25030
    }
}
