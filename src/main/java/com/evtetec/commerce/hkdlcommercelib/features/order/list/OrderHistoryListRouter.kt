/*
 * Turns route objects into navigation for the order history list. The base router gets the first
 * chance, an OrderDetail route moves to the detail screen through the generated navigation
 * directions, and a OnePlatformListing route swaps the hosting activity for OnePlatformActivity.
 * route returns true only when one of these branches handled it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.order.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity
import com.evtetec.commerce.hkdlcommercelib.route.BaseRouter
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

class OrderHistoryListRouter : BaseRouter() {

    /**
     * The route types this router adds on top of the ones BaseRouter already handles.
     */
    companion object {
        data class OrderDetail(val orderId: String, val entryPoint: String, val listingId: String?): IRoute
        data class OnePlatformListing(val listingsId: String?, val activity: Activity): IRoute
    }

    override fun route(navController: NavController, route: IRoute): Boolean {
        return when {
            // Routes the base router accepts never reach the branches below.
            super.route(navController, route) -> true
            route is OrderDetail -> {
                val toOrderDetail = OrderHistoryListFragmentDirections
                    .actionOrderHistoryListFragmentToOrderHistoryDetailFragment(route.orderId, route.entryPoint, route.listingId)
                navController.navigate(toOrderDetail)
                true
            }
            // If the supplied activity is not a FragmentActivity, nothing is started and false is
            // returned.
            route is OnePlatformListing -> {
                // Replace the current screen with the one platform activity for the listing
                (route.activity as? FragmentActivity)?.let {activity ->
                    val intent = Intent(activity.baseContext, OnePlatformActivity::class.java)
                    val bundle = Bundle().apply {
                        // A null listingsId is still put under the key, as a null string extra.
                        putString("listingsId", route.listingsId)
                    }
                    intent.putExtras(bundle)
                    // Finishing this activity before starting the new one keeps the list screen
                    // out of the back stack.
                    activity.finish()
                    activity.startActivity(intent)
                    true
                } ?: false
            }
            else -> false
        }
    }
}
