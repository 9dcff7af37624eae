/*
 * Turns the product into a header-title flow, using an empty string when the product or its name
 * is null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class ProductHeaderTitleUpdater(
    private val model: ProductDetailViewModel
) {
    suspend fun update() {
        val productNames = model._product.map { it?.productName.orEmpty() }
        // Suspends until the first name is emitted, then keeps the flow shared for the lifetime of
        // viewModelScope.
        val title = productNames.stateIn(model.viewModelScope)
        model.headerTitle = title
    }
}
