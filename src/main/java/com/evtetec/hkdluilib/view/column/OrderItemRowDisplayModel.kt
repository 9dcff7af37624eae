/*
 * Holds everything needed to render one order item row as an immutable value: texts, a thumbnail,
 * an optional style image with a label, and optional content descriptions.
 */
package com.evtetec.hkdluilib.view.column

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import styles.Dimens
import units.DpValue

/**
 * Callers must pass only name, thumbnailUrl and quantity. The thumbnail defaults to 40 dp, and the
 * style image defaults to a square whose sides use the same margin dimension resource. Resource
 * ids are plain Int values.
 */
data class OrderItemRowDisplayModel(
    val name: String,
    val description1: String? = null,
    val description2: String? = null,
    val thumbnailUrl: String,
    val thumbnailImageSizeDp: DpValue = DpValue(40f),
    val quantity: String,
    val price: String? = null,
    @DrawableRes val styleImageRes: Int? = null,
    @DimenRes val styleImageWidthRes: Int = Dimens.margin_normal,
    @DimenRes val styleImageHeightRes: Int = Dimens.margin_normal,
    val styleLabel: CharSequence? = null,
    @ColorRes val styleFontColorRes: Int? = null,
    val nameContentDescriptionValue: String? = null,
    val description1ContentDescriptionValue: String? = null,
    val description2ContentDescriptionValue: String? = null,
    val thumbnailContentDescriptionValue: String? = null,
    val quantityContentDescriptionValue: String? = null,
    val priceContentDescriptionValue: String? = null,
    val styleLabelContentDescriptionValue: String? = null
)
