/*
 * Wraps a required, non-null MelneTixViewModel in a list row of view type 25017; it is not a
 * FacetItem.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class PerformancesItem constructor(val melneTixViewModel: MelneTixViewModel) : RecyclerViewType {
    override fun getViewType(): Int {
        return 25017
    }
}
