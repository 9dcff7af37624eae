/*
 * Route value that carries the listing id for the voucher feature.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

data class VoucherRoute(
    val listingId: String
) : IRoute
