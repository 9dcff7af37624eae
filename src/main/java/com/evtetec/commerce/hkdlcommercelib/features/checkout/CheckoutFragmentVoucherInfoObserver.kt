/*
 * Handles each voucher-info event in a fixed order: the prerequisite is stored in the voucher view
 * model first, then checkout navigates to VoucherInfoRoute.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.navigation.fragment.findNavController

import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherInfoPrerequisite
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoRoute

import kotlinx.coroutines.flow.collectLatest

internal class CheckoutFragmentVoucherInfoObserver(private val fragment: CheckoutFragment) {
    suspend fun observe() {
        fragment.viewModel.routeToVoucherInfoEvent.collectLatest { prerequisite: VoucherInfoPrerequisite ->
            fragment.voucherViewModel.initVoucherInfo(
                voucherInfoPrerequisite = prerequisite
            )
            // Runs only after initVoucherInfo has been given the prerequisite, and a new router is
            // created for every event.
            CheckoutFragmentRouter().route(fragment.findNavController(), VoucherInfoRoute)
        }
    }
}
