/*
 * A facet row whose overridden melneTixViewModel drives the lookups inherited from
 * FinderFacetItem. Equality, hash and string form use that model alone.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel

class EventDatesItem(
    override val melneTixViewModel: MelneTixViewModel?
) : FinderFacetItem() {

    override fun getViewType(): Int {
        // Constant view type, not shared with any other item class here.
        return 25020
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDatesItem) return false
        val result = other as EventDatesItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash is 0 for a null model, else the model's hash.
        var result = melneTixViewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "EventDatesItem(melneTixViewModel=$melneTixViewModel)"
    }
}
