/*
 * CTA row wrapping a MelneTixViewModel; two instances are equal when their view models are equal.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class CTAItem(
    val melneTixViewModel: MelneTixViewModel
) : RecyclerViewType {

    override fun getViewType(): Int = 25004
}
