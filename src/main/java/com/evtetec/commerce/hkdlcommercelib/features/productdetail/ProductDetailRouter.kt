/*
 * Maps routes raised on the product detail screen to navigation actions, and its Boolean result
 * reports whether it handled the route.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.navigation.NavController
import com.evtetec.commerce.hkdlcommercelib.features.base.popUpNavAnimationNormal
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute
import com.evtetec.commerce.hkdlcommercelib.route.di.IRouter
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class ProductDetailRouter : IRouter {
    override fun route(navController: NavController, route: IRoute): Boolean {
        // Text instructions navigate with the title and content URL as arguments, using the
        // standard pop-up animation options.
        if (route is TextInstructionRoute) {
            navController.navigate(
                ProductDetailFragmentDirections.actionProductDetailFragmentToTextInstructionFragment(route.title, route.contentUrl),
                popUpNavAnimationNormal()
            )

            return true
        } else if (route is ProductInformationSummaryRoute) {
            // A new Gson instance serialises each model to JSON so that both fit the string
            // arguments of the summary destination.
            val containerDisplayModelJsonString = Gson().toJson(route.containerDisplayModel)
            val displayModelListJsonString = Gson().toJson(route.displayModelList)
            navController.navigate(
                ProductDetailFragmentDirections.actionProductDetailFragmentToProductInformationSummaryFragment(containerDisplayModelJsonString, displayModelListJsonString),
                popUpNavAnimationNormal()
            )

            return true
        }
        // Any other route type is left unhandled and reported with false.
        return false
    }
}
