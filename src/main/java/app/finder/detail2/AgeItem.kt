/*
 * Facet row of view type 25007 whose possibly null view model is its whole identity; hashCode
 * falls back to 0 when it is null, so two null rows stay equal and hash alike.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel

class AgeItem(override val melneTixViewModel: MelneTixViewModel?) : FinderFacetItem() {
    override fun getViewType(): Int {
        return 25007
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeItem) return false

        if (melneTixViewModel != other.melneTixViewModel) return false

        return true
    }

    override fun hashCode(): Int {
        return melneTixViewModel?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AgeItem(melneTixViewModel=$melneTixViewModel)"
    }
}
