/*
 * Display data for one selectable discount offer, with checkbox drawables from the library's R as
 * default selection icons.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.annotation.DrawableRes
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * title and isSelected must always be passed; title may be null.
 */
data class DiscountOfferDisplayModel(
    val id: String,
    val emptyLabel: String? = null,
    val title: String?,
    val subtitle: String? = null,
    val isSelected: Boolean,
    val isImageVisible: Boolean = true,
    @DrawableRes val selectedImageRes: Int = R.drawable.icon_checkbox_selected,
    @DrawableRes val unselectedImageRes: Int = R.drawable.icon_checkbox_unselected,
    val accessibility: DiscountOfferAccessibility? = null,
)
