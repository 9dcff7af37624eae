/*
 * Immutable display data for one discount item, nesting its offers as DiscountOfferDisplayModel
 * entries.
 */
package com.evtetec.commerce.hkdlcommercelib.features.voucher

import androidx.annotation.DrawableRes

/**
 * removeLabel has no default, so callers must pass it, even as null.
 */
data class DiscountItemDisplayModel(
    val id: String,
    val iconRes: Any,
    @DrawableRes val iconPlaceholderRes: Int? = null,
    val title: String,
    val tagLabel: String? = null,
    val subtitle: String,
    val removeLabel: String?,
    val offerDisplayList: List<DiscountOfferDisplayModel>,
    val accessibility: DiscountItemAccessibility? = null,
)
