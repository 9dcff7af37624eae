/*
 * Turns a flow of nullable product catalogs into a flow of button display-model lists, collecting
 * upstream through ProductDetailViewModelMap14Collector with the view model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdluilib.view.textbutton.TextIconButtonDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductDetailViewModelMap14(
    private val upstream: Flow<HKDLProductCatalog?>,
    private val model: ProductDetailViewModel,
) : Flow<List<TextIconButtonDisplayModel?>?> {
    override suspend fun collect(collector: FlowCollector<List<TextIconButtonDisplayModel?>?>) {
        upstream.collect(ProductDetailViewModelMap14Collector(collector, model))
    }
}
