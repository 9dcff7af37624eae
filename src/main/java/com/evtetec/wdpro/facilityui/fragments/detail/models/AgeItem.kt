/*
 * Age facet row, added by TourDetailConfig when the age facet category is present.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class AgeItem(
    override val melneTixViewModel: MelneTixViewModel?
) : FacetItem() {

    override fun getViewType(): Int = 25007
}
