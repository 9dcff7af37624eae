/*
 * Turns each catalog into price text made of a localized currency prefix and the price formatted
 * to the view model's decimal places. A null catalog produces an empty string.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.extensions.toHKD
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector

class PriceTextCollector<T>(private val downstream: FlowCollector<String>,
                            private val viewModel: ProductDetailViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val productCatalog = (value as HKDLProductCatalog?)
        var priceText = ""
        if (productCatalog != null) {
            priceText = viewModel.applicationContext.localize("page_detail.label.hkd.text")
            val discountPrice = productCatalog.discountPrice
            // When a discount price exists, its original price is shown, not the discounted one.
            // Otherwise the unit price is used.
            val price = if (discountPrice != null) discountPrice.originalPrice else productCatalog.unitPrice

            priceText += price.toHKD(viewModel.decimalPlace)
        }

        downstream.emit(value = priceText)
    }
}
