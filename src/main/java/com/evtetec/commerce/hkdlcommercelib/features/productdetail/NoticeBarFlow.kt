/*
 * Exposes a catalog flow as a flow of optional notice bar models, and every collect starts the
 * upstream through a fresh NoticeBarFlowCollector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NoticeBarFlow(
    private val upstream: Flow<HKDLProductCatalog?>,
    private val viewModel: ProductDetailViewModel
) : Flow<NoticeBarDisplayModel?> {
    override suspend fun collect(collector: FlowCollector<NoticeBarDisplayModel?>) {
        upstream.collect(NoticeBarFlowCollector(collector, viewModel))
    }
}
