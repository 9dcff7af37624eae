/*
 * Forwards each scanned code string unchanged to the supplied onScanCode function.
 */
package com.evtetec.hkdlreservation.view.scanner

class ScanCodeCallback(
    private val onScanCode: (String) -> Unit,
): (String) -> Unit {
    override fun invoke(p1: String) {
        onScanCode(p1)
    }
}
