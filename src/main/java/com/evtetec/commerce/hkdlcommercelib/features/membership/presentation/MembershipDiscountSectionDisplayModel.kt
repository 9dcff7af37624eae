/*
 * Holds a discount section's title, items and empty-state label, all of them nullable.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountItemDisplayModel

data class MembershipDiscountSectionDisplayModel(
    val title: String?,
    val itemList: List<DiscountItemDisplayModel>?,
    val emptyLabel: String?
)
