/*
 * Reacts to a nullable payment-method error. On every emission it scrolls to the error view, then
 * tints the payment title and icon orange while an error is present and slate when it is cleared.
 * After that it shows and binds the error view, or hides it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import androidx.core.content.ContextCompat
import com.evtetec.commerce.hkdlcommercelib.extensions.smoothScrollToTopOfView
import com.evtetec.hkdluilib.view.imagestyletextlayout.ImageStyleTextLayoutDisplayModel
import app.di2.ColorIds
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodErrorCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<ImageStyleTextLayoutDisplayModel?> {

    override suspend fun emit(model: ImageStyleTextLayoutDisplayModel?) {
        fragment.binding.run {
            // The scroll runs before the context check, so it happens on every emission, including
            // null and a detached fragment.
            nsv.smoothScrollToTopOfView(paymentMethodError)
            // Without a context the recolor, visibility change and bind are all skipped through
            // return@run.
            val color = fragment.context?.let {
                ContextCompat.getColor(it,
                    if (model != null) {
                        ColorIds.hyperion_orange_700
                    } else {
                        ColorIds.hyperion_slate_900
                    }
                )
            } ?: return@run
            paymentMethodTitle.setTextColor(color)
            paymentMethodIcon.setColorFilter(color)
            paymentMethodError.visibility =
                if (model == null) View.GONE else View.VISIBLE
            model?.let {
                paymentMethodError.bind(model)
            }
        }
    }
}
