/*
 * Turns routes into navigation for the order history list. The base error handler gets the first
 * chance, then an order detail route navigates to the detail screen. Returns true once a route is
 * handled and false otherwise, so the caller can look elsewhere.
 */
package com.evtetec.hkdlfulfillment.order.list

import androidx.navigation.NavController
import app.errorhandling.ErrorRouteHandler
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute as Route

class OrderHistoryListNavigator : ErrorRouteHandler() {

    companion object {
        /**
         * Value route carrying the two arguments the detail action needs.
         */
        data class OrderDetailRoute(val orderId: String, val entryPoint: String) : Route {
            override fun toString(): String = "OrderDetail(orderId=$orderId, entryPoint=$entryPoint)"
        }
    }

    override fun handleRoute(navController: NavController, route: Route): Boolean {
        if (super.handleRoute(navController, route)) {
            return true
        }

        return when (route) {
            is OrderDetailRoute -> {
                navController.navigate(
                    OrderHistoryListFragmentDirections.actionOrderHistoryListFragmentToOrderHistoryDetailFragment(
                        route.orderId,
                        route.entryPoint
                    )
                )
                true
            }
            else -> false
        }
    }

}
