/*
 * Turns a title and a list of string triples into a text-and-icon list route, then navigates there
 * with the fragment's nav controller.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.view.textIconList.TextIconListFragment
import com.evtetec.commerce.hkdlcommercelib.view.textIconList.TextIconListRoute

class CheckoutFragmentOnStartRouteCollector(private val fragment: CheckoutFragment) {
    suspend fun invoke(r: Pair<String, List<Triple<String, String, String>>>) {
        val title = r.first
        val items = r.second
        // The item triples pass through TextIconListFragment.getTitleContentArgValue to become the
        // route's single content argument.
        CheckoutFragmentRouter().route(fragment.findNavController(),
            TextIconListRoute(title, TextIconListFragment.getTitleContentArgValue(items)))
    }
}
