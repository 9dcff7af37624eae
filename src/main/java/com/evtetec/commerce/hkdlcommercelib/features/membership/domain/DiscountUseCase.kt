/*
 * Chooses the drawable for a select-all checkbox from the selection state of every offer in a list
 * of discount items. Each check flattens all items' offer lists into one sequence before testing
 * it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.membership.domain

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.features.voucher.DiscountItemDisplayModel
import javax.inject.Inject

class DiscountUseCase @Inject constructor() {

    // ----------------------------------------------------------------
    // Toggle All UI
    // ----------------------------------------------------------------

    fun getToggleAllCheckboxRes(
        currentDisplayList: List<DiscountItemDisplayModel>?
    ): Int {
        // Without items there is nothing to select, so the box stays unselected.
        if (currentDisplayList.isNullOrEmpty()) {
            return R.drawable.icon_checkbox_unselected
        }

        // If every item has an empty offer list, all() is true on nothing, so the selected icon is
        // returned.
        val allSelected = currentDisplayList
            .map { it.offerDisplayList }
            .flatten()
            .all {
                it.isSelected
            }
        val isNothingSelected = currentDisplayList
            .map { it.offerDisplayList }
            .flatten()
            .none {
                it.isSelected
            }
        val isPartialSelected = currentDisplayList
            .map { it.offerDisplayList }
            .flatten()
            .any {
                it.isSelected
            } && !allSelected

        return when {
            allSelected -> {
                R.drawable.icon_checkbox_selected
            }
            isNothingSelected -> {
                R.drawable.icon_checkbox_unselected
            }
            // Offers selected as true and false give all false, none false and any true, so this
            // icon shows.
            isPartialSelected -> {
                R.drawable.icon_checkbox_selected_not_all
            }
            else -> {
                R.drawable.icon_checkbox_unselected
            }
        }
    }
}
