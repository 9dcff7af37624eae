/*
 * Turns each discount price it receives into an optional badge model and passes exactly one result
 * to the wrapped collector for every input. A badge is built only for a non-null price whose
 * maRelated flag is true, and every other value produces null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.domain.entity.ProductDiscountPrice
import com.evtetec.commerce.hkdlcommercelib.extensions.getDrawableOrNull
import com.evtetec.hkdlcore.extensions.localize
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import kotlinx.coroutines.flow.FlowCollector

class DiscountBadgeCollector<T>(private val downstream: FlowCollector<ImageStyleTextLayoutDisplayModel?>,
                                private val viewModel: ProductDetailViewModel
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a ProductDiscountPrice or null, because the cast accepts no other
        // type.
        val maDiscountPrice = (value as ProductDiscountPrice?)
        // maRelated is compared with true, so a null flag is treated the same as false.
        val maDiscount = if (maDiscountPrice != null && maDiscountPrice.maRelated == true) {
            ImageStyleTextLayoutDisplayModel(
                image = viewModel.applicationContext.getDrawableOrNull(R.drawable.discount),
                text = viewModel.applicationContext.localize("discount.label.ma_discount.text"),
                fontColorRes = R.array.discount_colors,
                fontSizeRes = R.dimen.font_size_12,
                fontStyleRes = R.font.twdc_font_heavy
            )
        } else null

        // Null is still emitted rather than dropped, so downstream sees one result for every
        // upstream value.
        downstream.emit(value = maDiscount)
    }
}
