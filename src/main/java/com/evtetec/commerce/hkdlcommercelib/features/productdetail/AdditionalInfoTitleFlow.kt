/*
 * Turns a stream of nullable product catalogs into a stream of an optional section title by
 * collecting the upstream through AdditionalInfoTitleFlowCollector, one title per catalog.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AdditionalInfoTitleFlow(
    private val upstream: Flow<HKDLProductCatalog?>,
    private val viewModel: ProductDetailViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AdditionalInfoTitleFlowCollector(collector, viewModel))
    }
}
