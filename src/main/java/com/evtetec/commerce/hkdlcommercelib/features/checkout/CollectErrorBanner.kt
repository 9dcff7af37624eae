/*
 * Shows an error dialog on the fragment's hosting activity for each title and message pair the
 * view model emits.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.hkdlcore.networks.HKDLCoreApiErrorHelper
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CheckoutFragment.collectErrorBanner() {
    viewModel.showErrorBannerEvent.collectLatest { (title, message) ->
        HKDLCoreApiErrorHelper.showErrorDialog(requireActivity(), title, message)
    }
}
