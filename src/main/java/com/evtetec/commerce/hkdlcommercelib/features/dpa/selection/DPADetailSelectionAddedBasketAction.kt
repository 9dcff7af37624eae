/*
 * Adapts a nullable-returning callback into a plain action by running it and discarding its
 * result.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

private class DPADetailSelectionAddedBasketAction(private val callback: () -> Unit?) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
