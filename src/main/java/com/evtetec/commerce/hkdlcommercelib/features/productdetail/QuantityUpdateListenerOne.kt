/*
 * Forwards each quantity value to the view model's quantity update handler.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

class QuantityUpdateListenerOne(private val fragment: ProductDetailFragment) : (Int) -> Unit {

    override fun invoke(value: Int): Unit = fragment.viewModel.onQuantityUpdate(value)

}
