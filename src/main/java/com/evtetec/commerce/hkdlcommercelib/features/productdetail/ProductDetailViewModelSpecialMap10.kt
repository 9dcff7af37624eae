/*
 * Wraps a nullable catalog flow as a flow of additional-information text. Each collect call
 * subscribes to the source again through a ProductDetailViewModelSpecialMap10Collector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelSpecialMap10(
    private val unsafeTransform: Flow<HKDLProductCatalog?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        unsafeTransform.collect(ProductDetailViewModelSpecialMap10Collector(collector))
    }
}
