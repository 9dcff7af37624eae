/*
 * Collects the view model's deep link events into a DeepLinkCollector, and suspends until that
 * flow completes or the calling coroutine is cancelled.
 */
package com.evtetec.hkdlreservation.view.scanner

import android.content.Context
import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel

suspend fun observeDeepLinks(viewModel: ScannerViewModel, activity: ScannerActivity, context: Context) {
    viewModel.routeDeepLinkEvent.collect(
        DeepLinkCollector(
            activity = activity,
            context = context,
        )
    )
}
