package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow for filtering false values and emitting only true values to a downstream FlowCollector.
 */
class CheckoutFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection wraps the given collector, so only true values reach it, in upstream
        // order.
        upstream.collect(CheckoutFilteredCollector(collector))
    }
}
