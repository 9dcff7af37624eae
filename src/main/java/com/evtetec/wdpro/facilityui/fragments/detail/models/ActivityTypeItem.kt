/*
 * Activity-type facet row that supplies FacetItem's nullable view model and its own fixed
 * view-type constant.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class ActivityTypeItem(
    override val melneTixViewModel: MelneTixViewModel?
): FacetItem() {

    override fun getViewType(): Int = 25027
}
