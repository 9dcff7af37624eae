/*
 * Defers a call to the fragment's checkLoginForBuyNow until this action is invoked.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

private class DPADetailSelectionCheckLoginAction(private val fragment: DPADetailSelectionFragment) : () -> Unit {

    override fun invoke() {
        fragment.checkLoginForBuyNow()
    }
}
