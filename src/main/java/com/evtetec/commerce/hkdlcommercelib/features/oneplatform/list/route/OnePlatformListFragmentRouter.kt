/*
 * Turns route objects into navigation from the one-platform list screen. route dispatches on the
 * route's concrete type, builds the matching generated direction and navigates with
 * popUpNavAnimationNormal options. The Boolean result reports whether the type was recognized:
 * true for product detail, basket listing and checkout routes, false otherwise.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route

import androidx.navigation.NavController
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimationNormal
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.OnePlatformListFragmentDirections
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRouter

class OnePlatformListFragmentRouter: IRouter {
    override fun route(navController: NavController, route: IRoute): Boolean {
        return when (route) {
            is ProductDetailRoute -> {
                // asRoot picks the root variant of the product detail action; both variants get
                // the same product and listings ids and a literal true third argument.
                if (route.asRoot) {
                    navController.navigate(
                        OnePlatformListFragmentDirections
                            .actionOnePlatformListFragmentToProductDetailFragmentAsRoot(
                                route.productId,
                                listingsId = route.listingsId,
                                true
                            ), navOptions = popUpNavAnimationNormal()
                    )
                } else {
                    navController.navigate(
                        OnePlatformListFragmentDirections
                            .actionOnePlatformListFragmentToProductDetailFragment(
                                route.productId,
                                listingsId = route.listingsId,
                                true
                            ), navOptions = popUpNavAnimationNormal()
                    )
                }
                true
            }

            is BasketListingRoute -> {
                // Reported as handled, although no navigation call is made here.
                true
            }

            is CheckoutRoute -> {
                // Only the listings id is carried into checkout.
                navController.navigate(
                    OnePlatformListFragmentDirections
                        .actionOnePlatformListFragmentToCheckoutFragment(route.listingsId),
                    navOptions = popUpNavAnimationNormal()
                )
                true
            }

            else -> {
                // Any other route type returns false without navigating.
                false
            }
        }
    }
}
