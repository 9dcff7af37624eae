/*
 * Closes the activity on each finish event, and suspends while collecting until the flow completes
 * or the caller is cancelled.
 */
package com.evtetec.hkdlreservation.view.scanner

import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel

suspend fun observeFinishEvent(viewModel: ScannerViewModel, activity: ScannerActivity) {
    viewModel.finishEvent.collect(
        FinishEventCollector(
            activity = activity,
        )
    )
}
