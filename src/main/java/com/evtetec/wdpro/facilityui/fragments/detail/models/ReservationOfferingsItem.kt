/*
 * FacetItem subclass holding a nullable, reassignable view model, reported with view type 25035.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class ReservationOfferingsItem(override var melneTixViewModel: MelneTixViewModel?): FacetItem()
{
    override fun getViewType(): Int = 25035
}
