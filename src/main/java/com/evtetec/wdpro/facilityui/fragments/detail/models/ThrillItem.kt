/*
 * FacetItem subclass carrying an optional, mutable view model under view type 25008.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class ThrillItem(override var melneTixViewModel: MelneTixViewModel?): FacetItem()
{
    override fun getViewType(): Int = 25008
}
