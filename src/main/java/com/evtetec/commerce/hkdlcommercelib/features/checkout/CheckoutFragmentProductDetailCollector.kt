/*
 * Navigates from checkout to product detail. The triple's first two strings and its integers,
 * joined with commas, build a ProductDetailRoute that a new CheckoutFragmentRouter sends through
 * the fragment's NavController.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route.ProductDetailRoute

internal class CheckoutFragmentProductDetailCollector(private val fragment: CheckoutFragment) {
    suspend fun invoke(productDetailData: Triple<String, String, List<Int>>) {
        CheckoutFragmentRouter().route(
            fragment.findNavController(),
            ProductDetailRoute(
                productDetailData.first,
                productDetailData.second,
                true,
                false,
                productDetailData.third.joinToString(",") { "$it" },
            ),
        )
    }
}
