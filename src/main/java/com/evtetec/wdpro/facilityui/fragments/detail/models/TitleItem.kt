/*
 * Wraps a required view model as a row with view type 25003; two rows with equal view models
 * compare equal.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

data class TitleItem(val melneTixViewModel: MelneTixViewModel) : RecyclerViewType {
    override fun getViewType(): Int = 25003
}
