/*
 * Describes an image card list: its cards, how many may show before overflowing, the spacing after
 * each card as a dimension resource, and a description.
 */
package com.evtetec.hkdluilib.view.imagecard

import androidx.annotation.DimenRes
import com.evtetec.hkdluilib.R
import java.util.UUID

data class ImageCardListDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val contentDescriptionValue: String? = null,
    @DimenRes val itemDecorationEnd: Int = R.dimen.decoration_10_dp,
    val maxImageSize: Int = 3,
    val itemList: List<ImageCardDisplayModel>
)
