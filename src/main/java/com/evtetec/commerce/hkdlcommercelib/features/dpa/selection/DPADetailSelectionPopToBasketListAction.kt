/*
 * Pops the back stack down to the basket list screen and keeps that screen, because the inclusive
 * flag is false.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.R

private class DPADetailSelectionPopToBasketListAction(private val fragment: DPADetailSelectionFragment) : () -> Unit {

    override fun invoke() {
        fragment.findNavController().popBackStack(R.id.DPABasketListFragment, false)
    }
}
