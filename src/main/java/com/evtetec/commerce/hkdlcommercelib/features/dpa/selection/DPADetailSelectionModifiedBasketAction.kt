/*
 * Runs the wrapped callback when invoked and discards its nullable result.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

private class DPADetailSelectionModifiedBasketAction(private val callback: () -> Unit?) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
