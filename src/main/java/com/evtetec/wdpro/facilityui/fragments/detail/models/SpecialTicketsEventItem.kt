/*
 * FacetItem subclass whose nullable view model can be swapped later; its view type is 25032.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class SpecialTicketsEventItem(override var melneTixViewModel: MelneTixViewModel?): FacetItem()
{
    override fun getViewType(): Int = 25032
}
