/*
 * Exposes a catalog flow as a flow of optional view location labels, collecting the upstream
 * through a new ViewLocationTextCollector for each subscriber.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewLocationTextFlow(
    private val upstream: Flow<HKDLProductCatalog?>,
    private val viewModel: ProductDetailViewModel) : Flow<String?>{
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ViewLocationTextCollector(collector, viewModel))
    }
}
