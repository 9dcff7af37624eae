/*
 * Turns each checkout event into navigation: the view model builds a route from the event's
 * listings id, and the router follows it with this fragment's nav controller.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OnePlatformListFragment.observeRouteToCheckout() {
    viewModel.getRouteToCheckoutEvent().collectLatest {
        router.route(
            findNavController(),
            viewModel.routeToCheckout(it.listingsId)
        )
    }
}
