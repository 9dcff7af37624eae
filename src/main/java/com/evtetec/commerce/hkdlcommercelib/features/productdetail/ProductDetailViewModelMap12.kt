/*
 * Turns a flow of nullable product catalogs into a flow of POI entities grouped under string keys,
 * passing each element to ProductDetailViewModelMap12Collector along with the view model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelMap12(
    private val upstream: Flow<HKDLProductCatalog?>,
    private val model: ProductDetailViewModel,
) : Flow<Map<String, List<PoiInformationEntity>>?> {
    /**
     * Each call to collect starts a new collection of upstream, and nothing is cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Map<String, List<PoiInformationEntity>>?>) {
        upstream.collect(ProductDetailViewModelMap12Collector(collector, model))
    }
}
