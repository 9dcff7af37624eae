/*
 * Forwards the discount price of each upstream catalog downstream, and emits null when the catalog
 * itself is null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelMap2Collector<T>(
    private val downstream: FlowCollector<ProductDiscountPrice?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast expects upstream elements to be HKDLProductCatalog or null.
        downstream.emit((value as HKDLProductCatalog?)?.discountPrice)
    }
}
