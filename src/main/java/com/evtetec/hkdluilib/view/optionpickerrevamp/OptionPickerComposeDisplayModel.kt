/*
 * Immutable display settings for an option picker. Only the id, the list of option items and the
 * accessibility object have no default, and the accessibility object may be null; layout, title,
 * remark and subtitle styling fall back to defaults.
 */
package com.evtetec.hkdluilib.view.optionpickerrevamp

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import b3.b0_2
import theme.HyperionColors

/**
 * Subtitle colors are plain Int values rather than Compose Color values, with separate valid and
 * error defaults beside the isError flag.
 */
data class OptionPickerComposeDisplayModel(
    val id: String,
    val isError: Boolean = false,
    val numberOfRowItem: Int = 3,
    val emptyOptionLabel: String? = null,
    val remark: String? = null,
    val title: String? = null,
    val subtitleIconSize: Dp = 14.dp,
    val subtitleValidColor: Int = HyperionColors.hyperion_blue_600,
    val subtitleErrorColor: Int = HyperionColors.hyperion_orange_700,
    val subtitleIconRes: Int? = null,
    val subtitle: String? = null,
    val subtitleFontSize: TextUnit = 12.sp,
    val subtitleFontType: b0_2 = b0_2.b.e(),
    val optionItemPaddingTop: Dp = 8.dp,
    val isOptionItemFixedWidth: Boolean = true,
    val listOfOptionItem: List<OptionPickerItemDisplayModel>,
    val accessibility: OptionPickerAccessibility?,
)
