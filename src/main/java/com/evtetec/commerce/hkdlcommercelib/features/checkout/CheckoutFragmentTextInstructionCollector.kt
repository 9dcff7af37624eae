/*
 * Navigates to the text instruction screen by putting both strings of the pair, in order, into a
 * TextInstructionRoute and passing it with the fragment's NavController to a newly created
 * CheckoutFragmentRouter.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionRoute

internal class CheckoutFragmentTextInstructionCollector(private val fragment: CheckoutFragment) {
    suspend fun invoke(routeData: Pair<String, String>) {
        CheckoutFragmentRouter().route(
            fragment.findNavController(),
            TextInstructionRoute(
                routeData.first,
                routeData.second,
            ),
        )
    }
}
