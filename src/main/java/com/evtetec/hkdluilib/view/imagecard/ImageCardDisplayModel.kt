/*
 * Describes one image card: a drawable or URL source, an accessibility description, and width and
 * height as dimension resource ids, with a random UUID id by default.
 */
package com.evtetec.hkdluilib.view.imagecard

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import com.evtetec.hkdluilib.R
import java.util.UUID

data class ImageCardDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val contentDescriptionValue: String? = null,
    val drawable: Drawable? = null,
    val url: String? = null,
    @DimenRes val imageWidth: Int = R.dimen.image_card_default_size,
    @DimenRes val imageHeight: Int = R.dimen.image_card_default_size
)
