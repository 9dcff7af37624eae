/*
 * Wraps one facility category as a serializable list item whose view type is always VIEW_TYPE.
 */
package app.viewmodel

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.facility.model.CategoryListItem
import java.io.Serializable

data class FacilityTypeUIModel(
        val category: CategoryListItem
 ) : AdapterItem, Serializable {
    companion object {
        const val VIEW_TYPE = 9000
    }

    override fun getViewType(): Int {
        return VIEW_TYPE
    }
}
