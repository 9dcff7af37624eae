/*
 * FacetItem subclass keeping an optional, reassignable view model, reported as view type 25022.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class TourTimesItem(override var melneTixViewModel: MelneTixViewModel?): FacetItem()
{
    override fun getViewType(): Int = 25022
}
