/*
 * Presents a nullable MelneTixViewModel as a facet row. The override feeds the inherited facet
 * lookups, which return null when the model is null. Equality depends only on the model.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel

class EntertainmentDurationItem(
    override val melneTixViewModel: MelneTixViewModel?
) :
    FinderFacetItem() {

    override fun getViewType(): Int {
        // Constant view type, different from every other item class here.
        return 25025
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntertainmentDurationItem) return false
        val result = other as EntertainmentDurationItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // A null model yields 0; otherwise the model's hash is used.
        var result = melneTixViewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "EntertainmentDurationItem(melneTixViewModel=$melneTixViewModel)"
    }
}
