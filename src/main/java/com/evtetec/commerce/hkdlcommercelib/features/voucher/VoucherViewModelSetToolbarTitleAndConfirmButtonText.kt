/*
 * Picks the localized toolbar title and confirm button text for the voucher info screen from the
 * entry point, then writes both into the view model's backing fields.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoEntryPoint
import com.evtetec.hkdlcore.extensions.localize

internal fun VoucherViewModel.setToolbarTitleAndConfirmButtonText(
    entryPoint: VoucherInfoEntryPoint
) {
    // The when has no else branch, so it must cover every entry point; it yields a
    // title-to-button-text pair.
    val (title, btnText) = when (entryPoint) {
        VoucherInfoEntryPoint.ViewAppliedVoucher -> {
            val toolbarTitle = applicationContext.localize("page_header.title.view_applied_voucher.text")
            val confirmButtonText = applicationContext.localize("page_detail.btn.update_voucher.text")
            toolbarTitle to confirmButtonText
        }
        VoucherInfoEntryPoint.ApplyVoucher -> {
            val toolbarTitle = applicationContext.localize("page_header.title.voucher_info.text")
            val confirmButtonText = applicationContext.localize("page_detail.btn.apply_voucher.text")
            toolbarTitle to confirmButtonText
        }
    }

    _voucherInfoToolbarText.value = title
    _voucherInfoConfirmButtonText.value = btnText

}
