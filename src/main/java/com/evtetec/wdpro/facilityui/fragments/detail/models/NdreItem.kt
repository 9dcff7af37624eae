/*
 * An open FacetItem row with view type 25034 that writes by hand the equality, hash and string
 * members a data class would generate.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.models

import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel

open class NdreItem(override val melneTixViewModel: MelneTixViewModel?) : FacetItem() {
    override fun getViewType(): Int {
        return 25034
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any NdreItem or subclass with an equal view model counts as equal, and two items with
        // null models are equal.
        return other is NdreItem && melneTixViewModel == other.melneTixViewModel
    }

    override fun hashCode(): Int {
        return melneTixViewModel?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "NdreItem(melneTixViewModel=$melneTixViewModel)"
    }
}
