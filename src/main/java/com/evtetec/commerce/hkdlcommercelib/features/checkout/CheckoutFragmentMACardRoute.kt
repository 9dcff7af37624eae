/*
 * Opens the card web activity through the fragment's result launcher each time routeToMACard
 * emits.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Intent
import com.evtetec.commerce.hkdlcommercelib.features.card.MagicAccessCardWebActivity

class CheckoutFragmentMACardRoute(private val fragment: CheckoutFragment) {

    suspend fun run() {
        fragment.viewModel.routeToMACard.collect {
            // requireContext throws if the fragment is detached when an event arrives.
            val intent = Intent(fragment.requireContext(), MagicAccessCardWebActivity::class.java)
            fragment.cardActivityResult.launch(intent)
        }
    }

}
