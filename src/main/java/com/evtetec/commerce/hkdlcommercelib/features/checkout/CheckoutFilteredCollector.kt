package com.evtetec.commerce.hkdlcommercelib.features.checkout

import kotlinx.coroutines.flow.FlowCollector

/**
 * Specific flow collector that filters out false values and only emits true values to a downstream FlowCollector.
 */
class CheckoutFilteredCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // False values are dropped, so resetting the flag never re-triggers the downstream
        // collector.
        if (value) {
            downstream.emit(value)
        }
    }
}
