/*
 * Recomputes the voucher screen's labels and checkbox state from the displayed list and writes
 * each result into its backing value.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

internal suspend fun VoucherViewModelV2.updateVoucherUi(
    list: List<DiscountItemDisplayModel>?
) {
    // A null list counts as 0, which sets the empty-voucher text. The add-voucher text is set only
    // below 5, so a count of 4 keeps it and 5 makes it null. The title joins the count, the "of"
    // text, 5 and the "imported" text.
    val count = list?.size ?: 0
    val voucherUseCase = commerceResourceManager.voucherUseCase
    val discountUseCase = commerceResourceManager.discountUseCase
    val translationUseCase = commerceResourceManager.translationUseCase

    (if (count < 1) translationUseCase.localize("page_detail.description.no_voucher.text") else null)
        .also { _emptyVoucher.value = it }
    (if (count < 5) translationUseCase.localize("page_detail.cta.add_voucher.text") else null)
        .also { _addVoucherButton.value = it }
    (count.toString() +
        translationUseCase.localize("page_header.title.imported_of.text") +
        "5" +
        translationUseCase.localize("page_header.title.imported.text"))
        .also { _title.value = it }
    ((if (!list.isNullOrEmpty()) "page_detail.label.select_all_voucher.text" else null)?.let { translationUseCase.localize(it) })
        .also { _toggleOnAllVoucherLabel.value = it }
    discountUseCase.getToggleAllCheckboxRes(list)
        .also { _toggleOnAllVoucherCheckboxRes.value = it }
    // The confirm label comes from the checkout selection and the current voucher entities, not
    // from the list argument.
    voucherUseCase.getConfirmLabel(
        getCheckoutVoucherList(),
        currentVoucherEntityList
    ).also { _confirmButton.value = it }
}
