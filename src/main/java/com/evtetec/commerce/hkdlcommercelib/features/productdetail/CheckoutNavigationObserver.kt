/*
 * Moves the product detail screen to the checkout screen, passing the ticket product id through
 * the generated navigation direction.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.navigation.fragment.findNavController

/** Filename : CheckoutNavigationObserver.kt */
internal class CheckoutNavigationObserver(private val fragment: ProductDetailFragment) {

    /**
     * Navigates at once without suspending; findNavController throws if the fragment has no
     * navigation host.
     */
    suspend operator fun invoke(ticketProductId: String) {
        fragment
            .findNavController()
            .navigate(
                ProductDetailFragmentDirections
                    .actionProductDetailFragmentToCheckoutFragment(ticketProductId)
            )
    }
}
