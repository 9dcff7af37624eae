/*
 * Wraps a nullable MelneTixViewModel as a facet row. Overriding melneTixViewModel lets the lookups
 * inherited from FinderFacetItem read facets from this model. Two rows are equal exactly when
 * their models are equal.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel

class DiningExperienceItem(
    override val melneTixViewModel: MelneTixViewModel?
) : FinderFacetItem() {

    override fun getViewType(): Int {
        // Constant view type; each item class here that returns one uses a different value.
        return 25014
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiningExperienceItem) return false
        val result = other as DiningExperienceItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // A null model hashes to 0, matching equals, which treats two null models as equal.
        var result = melneTixViewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DiningExperienceItem(melneTixViewModel=$melneTixViewModel)"
    }
}
