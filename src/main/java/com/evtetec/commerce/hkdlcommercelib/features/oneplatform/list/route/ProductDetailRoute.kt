/*
 * Route value for a product detail screen; isDirectEntry defaults to true, asRoot to false,
 * basketIds to null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

data class ProductDetailRoute(
    val productId: String,
    val listingsId: String,
    val isDirectEntry: Boolean = true,
    val asRoot: Boolean = false,
    val basketIds: String? = null

) : IRoute
