/*
 * Router that adds no navigation logic of its own and hands each request to BaseRouter.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import androidx.navigation.NavController
import com.evtetec.commerce.hkdlcommercelib.route.BaseRouter
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

class VoucherInfoRouter() : BaseRouter() {

    override fun route(
        navController: NavController,
        route: IRoute,
    ): Boolean {
        // The Boolean comes unchanged from BaseRouter for whatever route is passed.
        return super.route(navController, route)
    }
}
