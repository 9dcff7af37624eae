/*
 * Address row holding a non-null MelneTixViewModel; data-class equality compares that view model,
 * and the view type is fixed.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class AddressItem(
    val melneTixViewModel: MelneTixViewModel
) : RecyclerViewType{

    override fun getViewType(): Int = 25024
}
