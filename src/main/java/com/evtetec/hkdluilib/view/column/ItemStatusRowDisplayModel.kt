/*
 * Holds the data for one item status row: text lines, optional icon and thumbnail, their sizes, a
 * border color and accessibility descriptions. Only id is required, and every other field has a
 * default.
 */
package com.evtetec.hkdluilib.view.column

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import palette.Colors

/**
 * As a data class, two rows with equal fields compare equal. The defaults are a 12.dp icon, a
 * 64.dp thumbnail and a palette border color.
 */
data class ItemStatusRowDisplayModel(
    val id: String,
    val title: String? = null,
    val subtitle: String? = null,
    val description1: String? = null,
    @DrawableRes val description1IconResId: Int? = null,
    val description1IconSizeDp: Dp = 12.dp,
    val thumbnailUrl: String? = null,
    val thumbnailImageSizeDp: Dp = 64.dp,
    @DrawableRes val rightAccessoryIconResId: Int? = null,
    @ColorRes val containerBorderColorResId: Int = Colors.hyperion_cool_gray_200,
    val containerContentDescription: String? = null,
    val thumbnailUrlContentDescription: String? = null,
    val subtitleContentDescription: String? = null,
    val description1IconContentDescription: String? = null,
    val description1ContentDescription: String? = null,
    val rightAccessoryContentDescription: String? = null
)
