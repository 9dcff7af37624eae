/*
 * Reports a grant state to the view model via setIsGranted; ScannerContent passes it as
 * onIsGrantedStateChanged.
 */
package com.evtetec.hkdlreservation.view.scanner

import com.evtetec.hkdlreservation.view.scanner.viewmodel.ScannerViewModel

class SetGrantedCallback(
    private val viewModel: ScannerViewModel
): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.setIsGranted(p1)
    }
}
