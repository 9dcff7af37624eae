/*
 * Adapter row with the constant view type 25026 wrapping a non-null view model; equals checks the
 * row type first, then compares only the view model, and hashCode returns that view model's hash
 * directly.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem

class PriceRangeItem(val melneTixViewModel: MelneTixViewModel) : AdapterItem {
    override fun getViewType(): Int {
        return 25026
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceRangeItem) return false

        if (melneTixViewModel != other.melneTixViewModel) return false

        return true
    }

    override fun hashCode(): Int {
        return melneTixViewModel.hashCode()
    }

    override fun toString(): String {
        return "PriceRangeItem(melneTixViewModel=$melneTixViewModel)"
    }
}
