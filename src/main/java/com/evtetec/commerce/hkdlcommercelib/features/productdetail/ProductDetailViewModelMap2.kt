/*
 * Exposes the discount price of each upstream catalog as its own flow, passing every element to
 * ProductDetailViewModelMap2Collector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelMap2(
    private val upstream: Flow<HKDLProductCatalog?>,
) : Flow<ProductDiscountPrice?> {
    override suspend fun collect(collector: FlowCollector<ProductDiscountPrice?>) {
        upstream.collect(ProductDetailViewModelMap2Collector(collector))
    }
}
