/*
 * Row wrapping a required view model; its fixed view type 25011 differs from every other item's
 * code here.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class WaitTimesRenlaTixItem(val melneTixViewModel: MelneTixViewModel): RecyclerViewType
{
    override fun getViewType(): Int = 25011
}
