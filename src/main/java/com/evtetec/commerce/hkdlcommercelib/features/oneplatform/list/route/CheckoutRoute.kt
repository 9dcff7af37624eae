/*
 * Route value requesting checkout for the listings named by listingsId.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.route

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

data class CheckoutRoute(val listingsId: String) : IRoute
