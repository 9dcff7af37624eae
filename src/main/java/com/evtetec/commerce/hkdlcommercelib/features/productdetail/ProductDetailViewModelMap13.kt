/*
 * Turns a flow of grouped POI entities into a flow of container display models, one for each map
 * entry, by collecting upstream through ProductDetailViewModelMap13Collector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailViewModelMap13(
    private val upstream: Flow<Map<String, List<PoiInformationEntity>>?>,
    private val model: ProductDetailViewModel,
) : Flow<List<PoiInformationContainerDisplayModel>?> {
    override suspend fun collect(collector: FlowCollector<List<PoiInformationContainerDisplayModel>?>) {
        upstream.collect(ProductDetailViewModelMap13Collector(collector, model))
    }
}
