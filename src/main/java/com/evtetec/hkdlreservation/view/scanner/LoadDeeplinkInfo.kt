/*
 * Hands the sub-feature and mode to the view model's setDeeplinkInfo from a suspend context.
 */
package com.evtetec.hkdlreservation.view.scanner

import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel

suspend fun loadDeeplinkInfo(viewModel: ScannerViewModel, subFeature: String, mode: String) {
    viewModel.setDeeplinkInfo(subFeature, mode)
}
