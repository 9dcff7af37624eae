/*
 * Forwards each catalog downstream as its item's itemDetail productInclude text. A null at any
 * step in that chain emits null instead of dropping the value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelSpecialMap11Collector(
    private val unsafeFlow: FlowCollector<String?>
) : FlowCollector<HKDLProductCatalog?> {
    override suspend fun emit(
        value: HKDLProductCatalog?
    ) {
        unsafeFlow.emit(
            value = value?.item?.itemDetail?.productInclude
        )
    }
}
