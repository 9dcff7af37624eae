/*
 * A facet row over a nullable MelneTixViewModel. Through the override, FinderFacetItem's
 * getFacets, getFacetLabel and getSelectedFacets query this model. Rows compare equal when their
 * models do.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel

class EntertainmentTypeItem(
    override val melneTixViewModel: MelneTixViewModel?
) : FinderFacetItem() {
    
    override fun getViewType(): Int {
        // View type constant, unique among the item classes here.
        return 25018
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntertainmentTypeItem) return false
        val result = other as EntertainmentTypeItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // Null model maps to 0, so two null-model rows share a hash as equals requires.
        var result = melneTixViewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "EntertainmentTypeItem(melneTixViewModel=$melneTixViewModel)"
    }
}
