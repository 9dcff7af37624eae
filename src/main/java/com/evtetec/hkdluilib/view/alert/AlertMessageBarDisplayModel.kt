/*
 * Holds every setting for an alert message bar as one value of read-only properties. It covers the
 * optional icon, title, description, show-more and show-less texts, background colors and content
 * description strings. It also holds font size, color and typeface resource ids, which default to
 * entries of Dimens, Colors and Fonts.
 */
package com.evtetec.hkdluilib.view.alert

import res.Colors
import res.Dimens
import res.Fonts

/**
 * Being a data class, instances compare by value, and copy() can replace single settings. Every
 * nullable property defaults to null and isShowMoreTextButton defaults to false, so a bare
 * AlertMessageBarDisplayModel() sets only the style resource ids.
 */
data class AlertMessageBarDisplayModel(
    val iconRes: Int? = null,
    val iconBackgroundColorRes: Int? = null,
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val isShowMoreTextButton: Boolean = false,
    val showMoreText: CharSequence? = null,
    val showLessText: CharSequence? = null,
    val backgroundColorRes: Int? = null,
    val titleFontSizeRes: Int = Dimens.font_size_16,
    val titleFontColorRes: Int = Colors.hyperion_slate_900,
    val titleFontTypeRes: Int = Fonts.twdc_font_heavy,
    val descriptionFontSizeRes: Int = Dimens.font_size_16,
    val descriptionFontColorRes: Int = Colors.hyperion_slate_900,
    val descriptionFontTypeRes: Int = Fonts.twdc_font_medium,
    val showTextFontColorRes: Int = Colors.hyperion_blue_700,
    val showTextFontSizeRes: Int = Dimens.font_size_16,
    val showTextFontTypeRes: Int = Fonts.twdc_font_heavy,
    val containerContentDescriptionValue: String? = null,
    val titleContentDescriptionValue: String? = null,
    val showMoreContentDescriptionValue: String? = null,
    val showLessContentDescriptionValue: String? = null,
    val descriptionContentDescriptionValue: String? = null,
    val iconContentDescriptionValue: String? = null,
)
