/*
 * Mutable arrival-window row; its vars feed data-class equality, so mutating one changes equals
 * and hashCode.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.commons.adapter.RecyclerViewType

data class DiningArrivalWindowItem(
    var timeBricks: List<Any>? = null,
    var displayLoader: Boolean = false,
    var errorType: Long = 0
) : RecyclerViewType {

    override fun getViewType(): Int = 25031
}
