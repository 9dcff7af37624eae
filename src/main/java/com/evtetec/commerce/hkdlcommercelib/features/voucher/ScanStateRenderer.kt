/*
 * Turns each (scanned list, permission) pair into the scanner screen's texts and visibility by
 * writing the view model's state fields. At maximum, when the scanned count equals
 * validVoucherSize(), only the exceed-limit text is set. Otherwise a true or null permission shows
 * the hint and scan area, and false shows the settings button and label.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for scan state updates.
 */
private class ScanStateRenderer(
    private val viewModel: VoucherViewModel
) : FlowCollector<Pair<List<String>, Boolean?>> {
    override suspend fun emit(value: Pair<List<String>, Boolean?>) {
        val scannedVouchers = value.first
        // Null counts as granted: with 3 valid vouchers, (["a"], null) shows the hint and the scan
        // area.
        val hasPermissionState = value.second ?: true
        val isScanMaximum = viewModel.validVoucherSize() == scannedVouchers.size

        viewModel._cameraExceedLimitText.value = if (isScanMaximum) {
            viewModel.applicationContext.localize("page_detail.label.scanner_tips_exceed.text")
        } else null

        viewModel._scanHintsText.value = if (!isScanMaximum && hasPermissionState) {
            viewModel.applicationContext.localize("page_detail.label.scanner_tips.text")
        } else null

        viewModel._cameraPermissionDeniedButtonText.value = if (!isScanMaximum && !hasPermissionState) {
            viewModel.applicationContext.localize("page_detail.btn.go_to_setting.text")
        } else null

        viewModel._cameraPermissionDeniedLabelText.value = if (!isScanMaximum && !hasPermissionState) {
            viewModel.applicationContext.localize("page_detail.label.scanner_tips_setting.text")
        } else null

        viewModel._isShowScanArea.value = isScanMaximum.not() && hasPermissionState

        // The number shown is validVoucherSize(), not the scanned count.
        viewModel._selectedVoucherText.value = "${viewModel.validVoucherSize()} ${
            viewModel.applicationContext.localize("page_detail.label.no_of_scanned.text")
        } ${viewModel.applicationContext.localize("page_detail.label.scanned.text")}"
    }
}
