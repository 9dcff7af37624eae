package app.finder.detail2

import app.melnetix.MelneTixViewModel

open class MelneTixItem(override val melneTixViewModel: MelneTixViewModel?) :
        FinderFacetItem() {

    override fun getViewType(): Int = 25034

    /**
     * Any MelneTixItem, subclasses included, with an equal view model compares equal; a null
     * model hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelneTixItem) return false

        if (melneTixViewModel != other.melneTixViewModel) return false

        return true
    }

    override fun hashCode(): Int = melneTixViewModel?.hashCode() ?: 0

    override fun toString(): String {
        return "NdreItem(melneTixViewModel=$melneTixViewModel)"
    }
}
