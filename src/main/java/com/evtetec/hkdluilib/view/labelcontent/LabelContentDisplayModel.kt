/*
 * Describes one row for LabelContentView: a label with an optional image, a content value,
 * description strings and a click handler. It also holds font, color and size resource ids, which
 * default to shared library values.
 */
package com.evtetec.hkdluilib.view.labelcontent

import android.graphics.drawable.Drawable
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds
import java.util.UUID

/**
 * Each instance gets a fresh random UUID unless an id is passed, so two models with otherwise
 * equal fields are not equal.
 */
data class LabelContentDisplayModel(

    val id: String = UUID.randomUUID().toString(),

    val labelContentDescriptionValue: String? = null,
    val contentContentDescriptionValue: String? = null,
    val onClickContainer: (() -> Unit)? = null,

    val label: CharSequence? = null,
    val labelImage: Drawable? = null,

    val labelFontSizeRes: Int = DimenIds.font_size_16,
    val labelFontStyleRes: Int = FontIds.twdc_font_light,
    val labelFontColorRes: Int = ColorIds.hyperion_cool_gray_700,

    val labelWidthFixRatio: Float = 0.4f,
    val labelImageWidthRes: Int = DimenIds.margin_large,
    val labelImageHeightRes: Int = DimenIds.margin_large,

    val content: CharSequence? = null,
    val contentFontSizeRes: Int = DimenIds.font_size_16,
    val contentFontStyleRes: Int = FontIds.twdc_font_light,
    val contentFontColorRes: Int = ColorIds.hyperion_slate_900,

    val dividerSizeRes: Int = DimenIds.margin_normal,
)
