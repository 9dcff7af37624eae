/*
 * Display data for a titled list of recommended item cards.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.recommended.displaymodel

import androidx.annotation.ColorRes
import com.evtetec.hkdlcore.R

/**
 * When no background is given, it defaults to a color resource from the hkdlcore R class.
 */
data class RecommendedListDisplayModel(
    @ColorRes val backgroundColorRes: Int = R.color.hyperion_color_cool_grey_000,
    val title: String,
    val recommendedItemDisplayModelList: List<RecommendedItemDisplayModel>
)
