/*
 * Holds display state for the membership entitlement section: an optional title, a toggle-all
 * label, an item list and an empty label, with the toggle-all checkbox icon defaulting to the
 * unselected drawable.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.presentation

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountItemDisplayModel

data class MembershipEntitlementSectionDisplayModel(
    val title: String?,
    val toggleOnAllLabel: String?,
    val toggleOnAllCheckboxRes: Int = R.drawable.icon_checkbox_unselected,
    val itemList: List<DiscountItemDisplayModel>?,
    val emptyLabel: String?
)
