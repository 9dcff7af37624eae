/*
 * Does the same forwarding as the first listener, so both callbacks reach one view model handler.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

class QuantityUpdateListenerTwo(private val fragment: ProductDetailFragment) : (Int) -> Unit {

    override fun invoke(value: Int): Unit = fragment.viewModel.onQuantityUpdate(value)

}
