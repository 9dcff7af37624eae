/*
 * Rebinds the quantity selector with each display model and gives it two callbacks that both
 * forward the chosen quantity to the view model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.hkdluilib.view.selectquantity.SelectQuantityDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class SelectQuantityCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<SelectQuantityDisplayModel> {

    override suspend fun emit(value: SelectQuantityDisplayModel) {
        // New listener objects are created on every emission.
        fragment
            .binding
            .selectQuantity
            .bind(
                value,
                QuantityUpdateListenerOne(fragment),
                QuantityUpdateListenerTwo(fragment)
            )
    }

}
