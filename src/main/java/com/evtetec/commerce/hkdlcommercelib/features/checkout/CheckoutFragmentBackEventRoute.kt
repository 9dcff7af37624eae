/*
 * Returns the user to the platform list screen each time the checkout view model emits a back
 * event.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.extensions.isFragmentInBackStack
import kotlinx.coroutines.flow.collectLatest

class CheckoutFragmentBackEventRoute(private val fragment: CheckoutFragment) {

    suspend fun run() {
        fragment.viewModel.backEvent.collectLatest {
            // It pops only when that destination is in the back stack, and false keeps it on
            // screen instead of removing it too; otherwise the event is ignored.
            if (fragment.findNavController()
                    .isFragmentInBackStack(R.id.OnePlatformListFragment)
            ) {
                fragment.findNavController()
                    .popBackStack(R.id.OnePlatformListFragment, false)
            }
        }
    }

}
