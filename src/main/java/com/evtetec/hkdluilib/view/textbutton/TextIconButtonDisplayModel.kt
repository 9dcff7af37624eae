package com.evtetec.hkdluilib.view.textbutton

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.di2.ColorIds
import app.di2.DimenIds
import app.di2.FontIds

/**
 * What a TextIconButton shows: a label with an optional image before it, and a button image after
 * it. The label's font defaults are those of ImageStyleTextLayoutDisplayModel; -1 marks a
 * resource that TextIconButton.bind replaces with its own fallback (white background,
 * margin_normal sizes).
 */
data class TextIconButtonDisplayModel(
    /** Tells a screen's buttons apart when one handler serves them all (e.g. the product detail's). */
    val id: String = "",
    val label: String = "",
    val labelImage: Drawable? = null,
    @DimenRes val labelImageWidthRes: Int = DimenIds.margin_normal,
    @DimenRes val labelImageHeightRes: Int = DimenIds.margin_normal,
    @DimenRes val labelFontSizeRes: Int = DimenIds.font_size_16,
    @ColorRes val labelFontColorRes: Int = ColorIds.hyperion_cool_gray_700,
    val labelFontStyleRes: Int = FontIds.twdc_font_light,
    val buttonImage: Drawable? = null,
    @DimenRes val buttonImageWidthRes: Int = -1,
    @DimenRes val buttonImageHeightRes: Int = -1,
    @ColorRes val backgroundColorRes: Int = -1,
    @DimenRes val dividerSizeRes: Int = -1,
    val contentDescriptionValue: String? = null
)
