/*
 * Wraps a MelneTixViewModel, held in a field named viewModel, as an adapter row. Equality and
 * hashing depend on that model only.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem

class ExpeditedAccessItem(val viewModel: MelneTixViewModel) : AdapterItem {

    override fun getViewType(): Int {
        // Constant view type, unique among the item classes here.
        return 25039
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpeditedAccessItem) return false
        val result = other as ExpeditedAccessItem
        if (viewModel != result.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is the model's hash, matching equals, which compares only the model.
        var result = viewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ExpeditedAccessItem(viewModel=$viewModel)"
    }
}
