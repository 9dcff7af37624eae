/*
 * Takes the listing id and entry point from the prerequisite if one is given, or else keeps the
 * values the view model already holds. It then sets the toolbar and button texts. It either shows
 * the applied vouchers with every checkbox selected by default, or asks the view model to retrieve
 * the listing's vouchers.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import kotlinx.coroutines.CoroutineScope

/**
 * Callable that fills the voucher info state from the prerequisite, then either shows the
 * applied vouchers as checked or retrieves the vouchers of the listing.
 */
internal class VoucherInfoInitializer(
        private val voucherInfoPrerequisite: VoucherInfoPrerequisite?,
        private val viewModel: VoucherViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        voucherInfoPrerequisite?.let {
            viewModel._listingId.value = it.listingId
            viewModel._entryPoint.value = it.entryPoint
        }
        // If either value is still null, nothing more runs, not even the toolbar text.
        val entryPoint = viewModel._entryPoint.value ?: return
        val listingId = viewModel._listingId.value ?: return

        viewModel.setToolbarTitleAndConfirmButtonText(entryPoint)

        if (entryPoint == VoucherInfoEntryPoint.ViewAppliedVoucher) {
            // With no prerequisite, the selected vouchers and the display list both become empty.
            val vouchers = voucherInfoPrerequisite?.voucherList ?: emptyList()
            viewModel._selectedVoucher.value = vouchers

            val voucherInfoDisplayModelListCopy = viewModel.mapToVoucherDisplayModelList(vouchers.toMutableList())
                    .map { model ->
                        model.copy(voucherInfoCheckboxItemDisplayModelList = model.voucherInfoCheckboxItemDisplayModelList
                                .map { it.copy(defaultSelected = true) })
                    }
            viewModel._voucherInfoDisplayModelList.value = voucherInfoDisplayModelListCopy
        } else {
            viewModel.retrieveVoucher(listingId)
        }
    }
}
