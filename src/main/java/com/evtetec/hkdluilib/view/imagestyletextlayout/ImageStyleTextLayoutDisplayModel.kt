/*
 * Describes one ImageStyleTextLayout: an optional image and optional text, plus resources for the
 * image size and for the text's font size, color, style and gravity. Every field except the
 * content has a default, so callers only need to pass what they show.
 */
package com.evtetec.hkdluilib.view.imagestyletextlayout

import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.GravityInt
import androidx.annotation.StyleRes
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds
import java.util.UUID

/**
 * id is a random UUID by default, so two models with equal content are not equal.
 */
data class ImageStyleTextLayoutDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val contentDescriptionValue: String? = null,
    val image: Drawable? = null,
    val text: CharSequence? = null,
    @DimenRes val imageWidthRes: Int = DimenIds.margin_normal,
    @DimenRes val imageHeightRes: Int = DimenIds.margin_normal,
    @GravityInt val textGravity: Int = Gravity.START,
    @DimenRes val fontSizeRes: Int = DimenIds.font_size_16,
    @ColorRes val fontColorRes: Int = ColorIds.hyperion_cool_gray_700,
    @StyleRes val fontStyleRes: Int = FontIds.twdc_font_light
)
