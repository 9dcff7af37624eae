/*
 * Used after a merge: it dispatches Remove for the entry being edited (args.entityID) to the
 * basket view model, then pops back to the basket list while keeping it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.dpa.basket.DPABasketViewModel

private class DPADetailSelectionRemoveBasketAction(private val fragment: DPADetailSelectionFragment) : () -> Unit {

    override fun invoke() {
        fragment.basketViewModel.dispatch(DPABasketViewModel.Input.Remove(fragment.args.entityID))
        fragment.findNavController().popBackStack(R.id.DPABasketListFragment, false)
    }
}
