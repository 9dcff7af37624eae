package app.finder.detail2

import app.melnetix.MelneTixViewModel

data class MerchandiseItem(override val melneTixViewModel: MelneTixViewModel?) :
        FinderFacetItem() {
    /**
     * Data class equality compares only the possibly null melneTixViewModel.
     */
    override fun getViewType(): Int = 25016
}
