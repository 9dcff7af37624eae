/*
 * Holds a non-null MelneTixViewModel as an adapter row. Equality, hash and string form all come
 * from that single model, so rows from equal models are interchangeable.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem

class HeightItem(
        val melneTixViewModel: MelneTixViewModel
) : AdapterItem {
    override fun getViewType(): Int {
        // View type constant, unique among the item classes here.
        return 25006
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeightItem) return false
        val result = other as HeightItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }
    override fun hashCode(): Int {
        // Delegates to the model's hash, matching the model-only equals.
        var result = melneTixViewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "HeightItem(melneTixViewModel=$melneTixViewModel)"
    }
}
