/*
 * Splits retrieved vouchers into those with at least one eligibility entry and those with none.
 * Eligible ones fill the display list. Each ineligible one becomes a pair of a label holding its
 * shortened code and an automation id, shown with a title and subtitle. When there are no
 * ineligible ones, that section is cleared instead. The empty page is set when nothing is
 * eligible.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.domain.entity.VoucherEntity
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.extensions.shortenStringWithEllipsis
import com.evtetec.commerce.hkdlcommercelib.models.ui.EmptyStatus
import com.evtetec.hkdlcore.extensions.localize

private class VoucherListUpdateHandler(
    private val viewModel: VoucherViewModel
) {
    suspend operator fun invoke(list: List<VoucherEntity>) {
        val eligibleList = list.filter { it.eligibilityList.isNotEmpty() }
        viewModel._voucherInfoDisplayModelList.value = viewModel.mapToVoucherDisplayModelList(eligibleList)

        val notEligibleList = list.filter { it.eligibilityList.isEmpty() }
        if (notEligibleList.isNotEmpty()) {
            // The automation id's {eligibilityId} placeholder is filled with the voucher code.
            viewModel._voucherInfoNotEligibleDisplayModelList.value = notEligibleList.map {
                "${viewModel.applicationContext.localize("page_detail.label.voucher_item.text")} (${it.code.shortenStringWithEllipsis()})" to
                        AutomationID.GENERAL_CON_NON_USABLE_VOUCHER_CON_ELIGIBILITY_ID
                            .applyValue(mapOf("{eligibilityId}" to it.code))
            }
            viewModel._voucherInfoNotEligibleVoucherTitle.value =
                viewModel.applicationContext.localize("page_detail.label.not_eligible_voucher.text")
            viewModel._voucherInfoNotEligibleVoucherSubtitle.value =
                viewModel.applicationContext.localize("page_detail.text.not_eligible_voucher.text")
        } else {
            viewModel.clearNotEligibilityItemList()
        }

        // For example, with 2 vouchers that both lack eligibility entries, this is true and
        // eligibleList is also empty.
        val allVouchersNotEligible = notEligibleList.isNotEmpty() && notEligibleList.size == list.size

        // An empty input list also gives VoucherEmpty, because eligibleList is then empty.
        viewModel._emptyPage.value = if (eligibleList.isEmpty() || allVouchersNotEligible) {
            EmptyStatus.VoucherEmpty
        } else {
            null
        }
    }
}
