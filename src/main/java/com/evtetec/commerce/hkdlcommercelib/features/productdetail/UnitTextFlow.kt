/*
 * Maps a catalog flow to a non-null unit text flow by collecting the upstream through a fresh
 * UnitTextCollector for each subscriber.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.models.ui.HKDLProductCatalog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnitTextFlow(private val upstream: Flow<HKDLProductCatalog?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(UnitTextCollector(collector))
    }
}
