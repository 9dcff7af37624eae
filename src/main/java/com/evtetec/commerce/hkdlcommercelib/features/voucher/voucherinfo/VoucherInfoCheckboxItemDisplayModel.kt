/*
 * Holds the id, initial check state, texts and per-view spoken descriptions for one checkbox
 * option. Only id is required, and every other field defaults to false or null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

data class VoucherInfoCheckboxItemDisplayModel(
    val id: String,
    val defaultSelected: Boolean = false,
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val containerContentDescription: String? = null,
    val checkboxContentDescription: String? = null,
    val titleContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
)
