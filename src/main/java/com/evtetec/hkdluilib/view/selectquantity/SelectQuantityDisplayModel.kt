/*
 * Carries everything bind reads: counts, accessibility text and dimension resource ids that
 * default to small sizes; minQuantity and maxQuantity must be supplied.
 */
package com.evtetec.hkdluilib.view.selectquantity

import androidx.annotation.DimenRes
import com.evtetec.hkdluilib.R
import java.util.UUID

data class SelectQuantityDisplayModel(
    val id: String = UUID.randomUUID().toString(),
    val plusButtonContentDescriptionValue: String? = null,
    val minusButtonContentDescriptionValue: String? = null,
    val quantityContentDescriptionValue: String? = null,
    val defaultQuantity: Int = 0,
    val minQuantity: Int,
    val maxQuantity: Int,
    @DimenRes
    val containerWidthRes: Int = R.dimen.select_quantity_container_small,
    @DimenRes
    val buttonSizeRes: Int = R.dimen.select_quantity_button_small,
    @DimenRes
    val fontSizeRes: Int = R.dimen.select_quantity_font_small,
)
