/*
 * Shows a generic pop-up dialog, built from each error model the checkout view model emits,
 * through the fragment's parent fragment manager.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogFragment
import kotlinx.coroutines.flow.collectLatest

class CheckoutFragmentPopUpRoute(private val fragment: CheckoutFragment) {

    suspend fun run() {
        fragment.viewModel.showPopUpDialogEvent.collectLatest { errorModel ->
            val popUpDialogFragment = GenericPopUpDialogFragment(errorModel)
            // Because the tag is null, the dialog cannot be found by tag later.
            popUpDialogFragment.show(fragment.parentFragmentManager, null)
        }
    }

}
