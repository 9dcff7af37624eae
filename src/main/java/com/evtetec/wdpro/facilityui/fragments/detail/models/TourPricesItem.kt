/*
 * Row bound to a required view model, reporting view type 25021, which differs from every other
 * item's code here.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class TourPricesItem(val melneTixViewModel: MelneTixViewModel): RecyclerViewType {

    override fun getViewType(): Int = 25021
}
