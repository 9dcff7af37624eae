/*
 * Turns an untyped upstream flow into a String flow by collecting upstream through
 * ProductDetailViewModelMap11Collector, which wraps the downstream collector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelMap11(
    private val upstream: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ProductDetailViewModelMap11Collector(collector))
    }
}
