/*
 * Mirrors a nullable display model onto the header discount view: null hides it, and any other
 * value shows it and binds the model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.view.View
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import kotlinx.coroutines.flow.FlowCollector

/** Shows or hides the header discount box and binds its model. */
internal class HeaderDiscountCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<ImageStyleTextLayoutDisplayModel?> {

    override suspend fun emit(value: ImageStyleTextLayoutDisplayModel?) {
        // Visibility is set before binding; on null, the previous binding stays on the hidden
        // view.
        fragment.binding.headerDiscount.visibility = if (value == null) View.GONE else View.VISIBLE
        if (value != null) {
            fragment.binding.headerDiscount.bind(value)
        }
    }
}
