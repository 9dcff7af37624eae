/*
 * Route value that identifies a basket listing by its listings id.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

data class BasketListingRoute(
    val listingsId: String
) : IRoute
