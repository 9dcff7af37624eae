/*
 * Navigates from checkout to the voucher screen on each voucher event, passing the listings id
 * taken from the fragment's navigation arguments.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.fragment.findNavController

import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherRoute

import kotlinx.coroutines.flow.collectLatest

internal class CheckoutFragmentVoucherObserver(private val fragment: CheckoutFragment) {
    suspend fun observe() {
        fragment.viewModel.routeToVoucherEvent.collectLatest {
            CheckoutFragmentRouter().route(fragment.findNavController(), VoucherRoute(fragment.args.listingsId))
        }
    }
}
