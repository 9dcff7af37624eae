/*
 * Turns a stream of nullable product catalogs into a stream of their long descriptions by
 * collecting the upstream through LongDescriptionFlowCollector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LongDescriptionFlow(
    private val upstream: Flow<HKDLProductCatalog?>
): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(LongDescriptionFlowCollector(collector))
    }
}
