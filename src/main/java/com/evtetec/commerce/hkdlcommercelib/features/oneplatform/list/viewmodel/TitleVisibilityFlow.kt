/*
 * Wraps a text flow as a visibility flow. Each collection collects upstream again through a new
 * TitleVisibilityCollector, so every collector gets its own chain.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleVisibilityFlow(
    private val upstream: Flow<String?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(
            TitleVisibilityCollector(
                downstream = collector
            )
        )
}
