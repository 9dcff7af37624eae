/*
 * A FacetItem row whose overriding constructor property feeds the inherited facet lookups; it
 * reports view type 25020.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class EventDatesItem constructor(override val melneTixViewModel: MelneTixViewModel?) : FacetItem() {
    override fun getViewType(): Int {
        return 25020
    }
}
