/*
 * A facet row whose overridden melneTixViewModel feeds the FinderFacetItem lookups. With a null
 * model those lookups return null. Equality depends only on the model.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel

class TourTimesItem(
    override val melneTixViewModel: MelneTixViewModel?
) : FinderFacetItem() {
    override fun getViewType(): Int {
        // Constant view type, unique among the item classes here.
        return 25022
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TourTimesItem) return false
        val result = other as TourTimesItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash is 0 for a null model, otherwise the model's hash.
        var result = melneTixViewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "TourTimesItem(melneTixViewModel=$melneTixViewModel)"
    }
}
