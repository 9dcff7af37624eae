/*
 * Handles navigation inside the voucher feature: a VoucherInfoRoute triggers the action to the
 * info screen, and any other route goes to the base router.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.navigation.NavController

import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoRoute
import com.evtetec.commerce.hkdlcommercelib.route.BaseRouter
import com.evtetec.commerce.hkdlcommercelib.route.di.IRoute

internal class VoucherRouter : BaseRouter() {
    override fun route(navController: NavController, route: IRoute): Boolean {
        when (route) {
            is VoucherInfoRoute -> navController.navigate(VoucherFragmentDirections.actionVoucherFragmentToVoucherInfoFragment())
            else -> return super.route(navController, route)
        }
        // Reached only from the VoucherInfoRoute branch, so that route is reported as handled.
        return true
    }
}
