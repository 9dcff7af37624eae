/*
 * Adapts a flow of discount prices into a flow of optional badge models and stays cold, doing
 * nothing until it is collected.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiscountBadgeFlow(private val upstream: Flow<ProductDiscountPrice?>,
                        private val viewModel: ProductDetailViewModel
) : Flow<ImageStyleTextLayoutDisplayModel?> {
    override suspend fun collect(collector: FlowCollector<ImageStyleTextLayoutDisplayModel?>) {
        // Every collect call wraps its subscriber in a new DiscountBadgeCollector, so each
        // subscriber runs its own upstream collection.
        upstream.collect(DiscountBadgeCollector(collector, viewModel))
    }
}
