/*
 * Bundles the text, styling and content of one offer section; seven fields have no defaults, and
 * the editLabel, item list and remarkLabel can be null but must still be passed.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout.applyoffer

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.evtetec.commerce.hkdlcommercelib.R

/**
 * Defaults are no preselected type, no bottom sheet, 16 dp vertical padding and a library colour
 * resource for the title.
 */
data class ApplyOfferSectionDisplayModel(
    val preSelectedApplyOfferType: ApplyOfferType? = null,
    val isDisplayBorder: Boolean,
    val containerVerticalPadding: Dp = 16.dp,
    val title: String,
    val titleTextColorRes: Int = R.color.hyperion_color_blue_700,
    val titleFontSize: TextUnit,
    val titleLineHeight: TextUnit,
    val editLabel: String?,
    val applyOfferItemDisplayModelList: List<ApplyOfferItemDisplayModel>?,
    val applyOfferBottomSheetDisplayModel: ApplyOfferBottomSheetDisplayModel? = null,
    val remarkLabel: String?,
)
