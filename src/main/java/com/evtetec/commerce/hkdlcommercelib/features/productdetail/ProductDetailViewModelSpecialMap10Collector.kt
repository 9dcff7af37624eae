/*
 * Forwards each catalog downstream as its productDetail's additionalInformation. A null catalog,
 * or a null anywhere in that chain, emits null rather than skipping the emission.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelSpecialMap10Collector(
    private val unsafeFlow: FlowCollector<String?>
) : FlowCollector<HKDLProductCatalog?> {
    override suspend fun emit(
        value: HKDLProductCatalog?
    ) {
        unsafeFlow.emit(
            value = value?.productDetail?.additionalInformation
        )
    }
}
