package com.evtetec.commerce.hkdlcommercelib.extensions

import androidx.core.content.res.ResourcesCompat
import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayout
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel

fun ImageStyleTextLayout.maRelatedDiscountModel(
    text: String,
    contentDescriptionValue: String? = null
): ImageStyleTextLayoutDisplayModel {
    // Builds the discount badge model: discount drawable, 12-size medium font and discount
    // colours, with the optional content description; the id keeps its default.
    return ImageStyleTextLayoutDisplayModel(
        contentDescriptionValue = contentDescriptionValue,
        image = ResourcesCompat.getDrawable(resources, R.drawable.discount, null),
        text = text, fontSizeRes = R.dimen.font_size_12, fontColorRes = R.array.discount_colors,
        fontStyleRes = R.font.twdc_font_medium
    )
}
