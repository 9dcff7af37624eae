/*
 * Closed set of scanner states, each holding the label strings for that state.
 */
package com.evtetec.hkdluilib.view.scanner

internal sealed class ScanState {

    data class AvailableToScan(val scanHints: String) : ScanState()

    data class PermissionDenied(val permissionLabel: String, val buttonLabel: String) : ScanState()

    data class Disabled(val disabledLabel: String) : ScanState()
}
