/*
 * Presents a non-null MelneTixViewModel as one adapter row. Equality, hashing and the string form
 * delegate entirely to that model, so rows built from equal models compare equal.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem

class TitleItem(
        val melneTixViewModel: MelneTixViewModel
) : AdapterItem {
    override fun getViewType(): Int {
        // View type constant, distinct from every other item class here.
        return 25003
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleItem) return false
        val result = other as TitleItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }
    override fun hashCode(): Int {
        // Returns the model's hash, matching the model-only equals.
        var result = melneTixViewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "TitleItem(melneTixViewModel=$melneTixViewModel)"
    }
}
