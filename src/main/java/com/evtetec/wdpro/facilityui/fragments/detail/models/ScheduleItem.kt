/*
 * FacetItem subclass around a nullable, reassignable view model, with view type 25010.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class ScheduleItem(override var melneTixViewModel: MelneTixViewModel?): FacetItem()
{
    override fun getViewType(): Int = 25010
}
