/*
 * Dining-experience facet row, a FacetItem subclass with its own fixed view-type constant.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class DiningExperienceItem(
    override val melneTixViewModel: MelneTixViewModel?
): FacetItem() {

    override fun getViewType(): Int = 25014
}
