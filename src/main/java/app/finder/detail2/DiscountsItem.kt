/*
 * Turns a non-null MelneTixViewModel into an adapter row. Its identity is the model alone: equals,
 * hashCode and toString each read just that one field.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem

class DiscountsItem(
        val melneTixViewModel: MelneTixViewModel
) : AdapterItem {
    override fun getViewType(): Int {
        // Fixed view type; no other item class here returns this value.
        return 25023
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiscountsItem) return false
        val result = other as DiscountsItem
        if (melneTixViewModel != result.melneTixViewModel) return false
        return true
    }
    override fun hashCode(): Int {
        // Hash taken straight from the model, so equal models give equal hashes.
        var result = melneTixViewModel.hashCode()
        return result
    }
    override fun toString(): String {
        return "DiscountsItem(melneTixViewModel=$melneTixViewModel)"
    }
}
