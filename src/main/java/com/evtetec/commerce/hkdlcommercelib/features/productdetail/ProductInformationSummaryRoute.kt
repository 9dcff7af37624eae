/*
 * Route carrying a container display model together with the item display models shown in the
 * summary list.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

data class ProductInformationSummaryRoute(
    val containerDisplayModel: ProductInformationSummaryContainerDisplayModel,
    val displayModelList: List<ProductInformationSummaryItemDisplayModel>
) : IRoute
