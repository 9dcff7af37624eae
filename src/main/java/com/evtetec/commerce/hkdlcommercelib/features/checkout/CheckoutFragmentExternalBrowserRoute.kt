/*
 * Opens each URL string that the checkout view model emits with an ACTION_VIEW intent; run
 * suspends while it collects, so it needs its own coroutine.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.collectLatest

class CheckoutFragmentExternalBrowserRoute(private val fragment: CheckoutFragment) {
    suspend fun run() {
        fragment.viewModel.routeToExternalBrowserEvent.collectLatest { data ->
            fragment.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(data))
            )
        }
    }

}
