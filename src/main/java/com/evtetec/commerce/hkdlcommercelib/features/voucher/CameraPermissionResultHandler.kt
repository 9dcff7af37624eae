package com.evtetec.commerce.hkdlcommercelib.features.voucher

/**
 * Callable that handles camera permission results and delegates to the view model events.
 */
private class CameraPermissionResultHandler(
    private val viewModel: VoucherViewModel
) {
    suspend operator fun invoke(result: Pair<Boolean?, Boolean>) {
        // A null permission means the result is not known yet, so nothing is sent.
        val hasPermission = result.first ?: return
        val temporarilyDenied = result.second

        // Granted starts the camera; a denial asks again only when not temporarily denied.
        if (hasPermission) {
            viewModel._initCameraEvent.send(Unit)
        } else if (!temporarilyDenied) {
            viewModel._requestCameraPermissionEvent.send(Unit)
        }
    }
}
