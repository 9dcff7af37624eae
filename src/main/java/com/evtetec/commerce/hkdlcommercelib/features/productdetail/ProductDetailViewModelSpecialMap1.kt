/*
 * Wraps a nullable catalog flow as a flow of image URL lists. Each collect call subscribes to the
 * source again and routes every catalog through a ProductDetailViewModelSpecialMap1Collector
 * holding the view model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelSpecialMap1(
    private val unsafeTransform: Flow<HKDLProductCatalog?>,
    private val viewModel: ProductDetailViewModel
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        unsafeTransform.collect(ProductDetailViewModelSpecialMap1Collector(collector, viewModel))
    }
}
