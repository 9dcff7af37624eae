/*
 * Carries what IconTitle reads: the title with its color, an optional drawable with its tint, and
 * optional accessibility descriptions for each.
 */
package com.evtetec.hkdluilib.view.icontitle

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import designsystem.Colors

/**
 * iconResId has no default, so every caller must pass it, even if only as null.
 */
data class IconTitleDisplayModel(
    val title: String,
    @ColorRes val titleColorRes: Int = Colors.hyperion_slate_900,
    @DrawableRes val iconResId: Int?,
    @ColorRes val iconColorResId: Int = Colors.hyperion_slate_900,
    val titleContentDescription: String? = null,
    val iconContentDescription: String? = null,
)
