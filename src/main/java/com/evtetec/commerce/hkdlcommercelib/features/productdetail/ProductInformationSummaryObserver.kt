/*
 * Opens the product information summary screen by handing the fragment's navigation controller and
 * a summary route to a new ProductDetailRouter.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.navigation.fragment.findNavController

/** Filename : ProductInformationSummaryObserver.kt */
internal class ProductInformationSummaryObserver(private val fragment: ProductDetailFragment) {

    suspend operator fun invoke(pInformationPair: Pair<ProductInformationSummaryContainerDisplayModel, List<ProductInformationSummaryItemDisplayModel>>) {

        // The pair holds the container display model first and its item display models second,
        // which is the order the route constructor takes them.
        val productInformationSummaryContainerDisplayModel = pInformationPair.first
        val productInformationSummaryItemDisplayModels = pInformationPair.second

        ProductDetailRouter().route(
            fragment.findNavController(),
            ProductInformationSummaryRoute(
                productInformationSummaryContainerDisplayModel,
                productInformationSummaryItemDisplayModels
            )
        )
    }
}
