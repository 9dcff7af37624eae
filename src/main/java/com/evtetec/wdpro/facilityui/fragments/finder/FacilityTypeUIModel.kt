/*
 * Wraps a CategoryListItem so it can be shown in the category list under view type 9000 and passed
 * around as Serializable; equality and hash code depend only on the wrapped category.
 */
package com.evtetec.wdpro.facilityui.fragments.finder

import com.evtetec.wdpro.commons.adapter.RecyclerViewType
import com.evtetec.wdpro.facility.model.CategoryListItem

import java.io.Serializable

class FacilityTypeUIModel(val category: CategoryListItem) : RecyclerViewType, Serializable {
    override fun getViewType(): Int = FacilityTypeUIModel.VIEW_TYPE

    /**
     * Two models are equal exactly when their categories are equal, which keeps this consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacilityTypeUIModel) return false

        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    override fun toString(): String {
        return "FacilityTypeUIModel(category=$category)"
    }

    companion object{
        const val VIEW_TYPE = 9000
    }
}
