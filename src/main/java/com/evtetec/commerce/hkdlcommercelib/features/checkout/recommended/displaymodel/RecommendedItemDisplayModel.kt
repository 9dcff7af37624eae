/*
 * Holds the values one recommended item card shows, plus its button state.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel

import androidx.annotation.DrawableRes

/**
 * Accessibility has no default, so callers must pass it, even as null.
 */
data class RecommendedItemDisplayModel(
    val id: String,
    val title: String,
    val content: String,
    val imageUrl: String,
    @DrawableRes val plusButtonRes: Int? = null,
    val selectButtonLabel: String? = null,
    val isButtonDimmed: Boolean = false,
    val accessibility: RecommendedItemDisplayModelAccessibility?,
)
