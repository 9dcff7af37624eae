/*
 * A facet row that exposes its nullable MelneTixViewModel through the overridden property. The
 * inherited facet lookups therefore query this model. Equality is decided by the model alone.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel

class ExperienceTypeItem(
    override val melneTixViewModel: MelneTixViewModel?
) :
        FinderFacetItem() {

    override fun getViewType(): Int {
        // View type constant, distinct from the other item classes here.
        return 25019
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExperienceTypeItem) return false
        val result = other as ExperienceTypeItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // A null model contributes 0; otherwise the model's own hash is returned.
        var result = melneTixViewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ExperienceTypeItem(melneTixViewModel=$melneTixViewModel)"
    }
}
