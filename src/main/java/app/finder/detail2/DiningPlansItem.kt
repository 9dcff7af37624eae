/*
 * Wraps a non-null MelneTixViewModel as one adapter row with a constant view type. Equality, hash
 * and string form all delegate to the model, so rows built from equal models are interchangeable.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem

class DiningPlansItem(
        val melneTixViewModel: MelneTixViewModel
) : AdapterItem {
    override fun getViewType(): Int {
        // Constant view type, distinct from those of the other item classes here.
        return 25030
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiningPlansItem) return false
        val result = other as DiningPlansItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash is the model's own hash, consistent with equals comparing only the model.
        var result = melneTixViewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "DiningPlansItem(melneTixViewModel=$melneTixViewModel)"
    }
}
