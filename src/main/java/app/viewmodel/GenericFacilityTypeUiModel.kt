/*
 * Wraps a map category as a serializable list item; its view type selects FacilityTypeDelegate in
 * FacilityTypeAdapter.
 */
package app.viewmodel

import com.evtetec.wdpro.commons.adapter.AdapterItem
import finder.map.CategoryItem
import java.io.Serializable

data class GenericFacilityTypeUIModel(
        val category: CategoryItem
 ) : AdapterItem, Serializable {
    companion object {
        const val VIEW_TYPE = 9000
    }

    override fun getViewType(): Int {
        return VIEW_TYPE
    }
}
