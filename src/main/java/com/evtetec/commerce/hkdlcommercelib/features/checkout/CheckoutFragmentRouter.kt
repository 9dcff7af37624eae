/*
 * Turns route objects into checkout navigation actions. route checks the runtime type of the
 * IRoute and builds the matching directions from CheckoutFragmentDirections, copying fields from
 * the route. It then navigates with the options from popUpNavAnimationNormal(). It returns true
 * once it has navigated, and false for any route type it does not list, leaving the controller
 * untouched.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.NavController
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimationNormal
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route.ProductDetailRoute
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionRoute
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherRoute
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRouter
import com.evtetec.commerce.hkdlcommercelib.view.textIconList.TextIconListRoute

class CheckoutFragmentRouter : IRouter {
    override fun route(navController: NavController, route: IRoute): Boolean {
        // Branches are tested top to bottom and the first matching type wins, so a route
        // implementing several of these types goes to the earliest one listed; with no else
        // branch, unmatched routes fall through to the false return.
        when (route) {
            is VoucherInfoRoute -> {
                // The controller resolves the action id from its current destination, so this call
                // succeeds only while the checkout screen is current; otherwise NavController
                // throws IllegalArgumentException.
                navController.navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToVoucherInfoFragment(),
                    popUpNavAnimationNormal()
                )
                return true
            }
            is VoucherRoute -> {
                navController.navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToVoucherFragment(route.listingId),
                    popUpNavAnimationNormal()
                )
                return true
            }
            is TextIconListRoute -> {
                navController.navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToTextIconListFragment(
                        route.listOfTripleTitleNameContent,
                        route.title
                    ),
                    popUpNavAnimationNormal()
                )
                return true
            }
            is ProductDetailRoute -> {
                // productId goes in positionally first, and named arguments keep listingsId,
                // isDirectEntry and basketIds in their own slots.
                navController.navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToProductDetailFragment(
                        route.productId,
                        listingsId = route.listingsId,
                        isDirectEntry = route.isDirectEntry,
                        basketIds = route.basketIds
                    ),
                    popUpNavAnimationNormal()
                )
                return true
            }
            is TextInstructionRoute -> {
                navController.navigate(
                    CheckoutFragmentDirections.actionCheckoutFragmentToTextInstructionFragment(
                        route.title,
                        route.contentUrl
                    ),
                    popUpNavAnimationNormal()
                )
                return true
            }
        }
        // Reached only when no branch matched, so nothing was navigated.
        return false
    }
}
