/*
 * Wraps a MelneTixViewModel, held as viewModel, as one adapter row. A constant view type
 * identifies the row, and equality and hash rest on the model alone.
 */
package app.finder.detail2

import app.melnetix.MelneTixViewModel
import com.evtetec.wdpro.commons.adapter.AdapterItem

class ForecastedWaitTimeItem(
    val viewModel: MelneTixViewModel) : AdapterItem {

    override fun getViewType(): Int {
        // Constant view type, different from every other item class here.
        return 25038
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ForecastedWaitTimeItem) return false
        val result = other as ForecastedWaitTimeItem
        if (viewModel != result.viewModel) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is the model's hash, consistent with equals comparing only viewModel.
        var result = viewModel?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ForecastedWaitTimeItem(viewModel=$viewModel)"
    }
}
