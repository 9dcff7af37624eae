/*
 * Carries what TextCardView.bind needs: the text, an optional accessibility description, a
 * background color resource, and dimension resources that size the text.
 */
package com.evtetec.hkdluilib.view.imagecard

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import app.di2.ColorIds
import com.evtetec.hkdluilib.R
import java.util.UUID

/**
 * id defaults to a new random UUID, so two models with the same content still compare unequal.
 */
data class TextCardDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val contentDescriptionValue: String? = null,
    val text: CharSequence,
    @ColorRes val backgroundColorRes: Int = ColorIds.hyperion_slate_900,
    @DimenRes val textWidth: Int = R.dimen.image_card_default_size,
    @DimenRes val textHeight: Int = R.dimen.image_card_default_size,
)
