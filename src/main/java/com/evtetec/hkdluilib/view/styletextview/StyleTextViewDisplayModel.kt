/*
 * Holds the values that StyleTextView.bind applies, with defaults for color, font, size and start
 * gravity.
 */
package com.evtetec.hkdluilib.view.styletextview

import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds
import java.util.UUID

/**
 * id defaults to a random UUID, so two models with equal content are unequal unless the same id is
 * passed.
 */
data class StyleTextViewDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val contentDescriptionValue: String? = null,
    val text: CharSequence?,
    @ColorRes val fontColorRes: Int = ColorIds.hyperion_cool_gray_700,
    @FontRes val fontStyleRes: Int = FontIds.twdc_font_light,
    @DimenRes val fontSizeRes: Int = DimenIds.font_size_16,
    val gravity: Int = Gravity.START
)
