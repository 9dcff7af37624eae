/*
 * Finishes the scanner activity each time the flow it collects emits a value.
 */
package com.evtetec.hkdlreservation.view.scanner

import kotlinx.coroutines.flow.FlowCollector

class FinishEventCollector(
    private val activity: ScannerActivity,
): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        activity.finish()
    }
}
