/*
 * Holds the content and styling for a notice bar: a required title, an optional icon, a
 * description with show-more and show-less labels, accessibility text for each part, and integer
 * resource IDs for colours, text sizes and fonts, defaulting to the imported resource-ID objects.
 */
package com.evtetec.commerce.hkdlcommercelib.view

import android.graphics.drawable.Drawable
import java.util.UUID
import app.di2.ColorIds as ColorResources
import app.di2.DimenIds as DimenResources
import app.di2.FontIds as FontResources

/**
 * Each instance without an explicit id gets a new random UUID string, so two models built from
 * identical arguments differ in equals and hashCode. Title is the only parameter that must be
 * supplied.
 */
data class NoticeBarDisplayModel2(
    val id: String = UUID.randomUUID().toString(),
    val containerContentDescriptionValue: String? = null,
    val titleContentDescriptionValue: String? = null,
    val showMoreContentDescriptionValue: String? = null,
    val showLessContentDescriptionValue: String? = null,
    val descriptionContentDescriptionValue: String? = null,
    val icon: Drawable? = null,
    val iconBackgroundColorRes: Int? = null,
    val iconContentDescriptionValue: String? = null,
    val title: CharSequence,
    val isDescriptionVisible: Boolean = false,
    val description: CharSequence? = null,
    val showMoreText: CharSequence? = null,
    val showLessText: CharSequence? = null,
    val backgroundColorRes: Int? = null,
    val titleFontSizeRes: Int = DimenResources.font_size_16,
    val titleFontColorRes: Int = ColorResources.hyperion_slate_900,
    val titleFontTypeRes: Int = FontResources.twdc_font_heavy,
    val descriptionFontSizeRes: Int = DimenResources.font_size_16,
    val descriptionFontColorRes: Int = ColorResources.hyperion_slate_900,
    val descriptionFontTypeRes: Int = FontResources.twdc_font_medium,
    val showTextFontColorRes: Int = ColorResources.hyperion_blue_700,
    val showTextFontSizeRes: Int = DimenResources.font_size_16,
    val showTextFontTypeRes: Int = FontResources.twdc_font_heavy
)
