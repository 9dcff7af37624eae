/*
 * Hands each scanned code string to the view model's onScanCode; ScannerContent passes it to the
 * scanner screen.
 */
package com.evtetec.hkdlreservation.view.scanner

import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel

class ScanCodeViewModelCallback(
    private val viewModel: ScannerViewModel
): (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onScanCode(p1)
    }
}
