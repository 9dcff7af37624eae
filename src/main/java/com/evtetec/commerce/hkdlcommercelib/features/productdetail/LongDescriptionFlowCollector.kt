/*
 * Emits each catalog's long description as is, or null when the catalog or its detail is null;
 * blank text passes through.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.FlowCollector

internal class LongDescriptionFlowCollector<T>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as HKDLProductCatalog?)?.productDetail?.longDescription)
    }
}
