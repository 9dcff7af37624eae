package com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo

import androidx.annotation.DrawableRes
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * Only iconRes, title and label have defaults; id, the checkbox list and headerContentDescription
 * must always be supplied.
 */
data class VoucherInfoItemDisplayModel(
    val id: String,
    @DrawableRes val iconRes: Int = R.drawable.icon_voucher, // Icon from the voucher info item
    val title: CharSequence? = null, // Title from the voucher info item
    val label: CharSequence? = null, // Label from the voucher info item
    val voucherInfoCheckboxItemDisplayModelList: List<VoucherInfoCheckboxItemDisplayModel>, // List of checkbox items from the voucher info item
    val headerContentDescription: String // Content description for the header
)
