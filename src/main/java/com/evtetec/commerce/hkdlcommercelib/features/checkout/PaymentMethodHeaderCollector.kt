/*
 * Fills the payment-method header from a nullable model: the icon, the title and the label. The
 * same title and icon views are recolored by PaymentMethodErrorCollector.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodHeaderDisplayModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodHeaderCollector(
    private val fragment: CheckoutFragment,
    private val scope: CoroutineScope
) : FlowCollector<PaymentMethodHeaderDisplayModel?> {
    override suspend fun emit(model: PaymentMethodHeaderDisplayModel?) {
        fragment.binding.run {
            // The container and the label use the same null test, so they are always shown or
            // hidden together.
            paymentMethodTitleContainer.visibility =
                if (model != null) View.VISIBLE else View.GONE
            paymentMethodLabel.visibility =
                if (model == null) View.GONE else View.VISIBLE
            model?.let { safeLetStates ->
                kotlin.runCatching {
                    paymentMethodIcon.setImageResource(safeLetStates.iconRes)
                }
                paymentMethodTitle.apply {
                    // Each view is made important for accessibility and gets its own content
                    // description. Screen readers therefore announce the description rather than
                    // the visible text.
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    contentDescription = safeLetStates.titleContentDescription
                    text = safeLetStates.title
                }
                paymentMethodLabel.apply {
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    contentDescription = safeLetStates.labelContentDescription
                    text = safeLetStates.label
                }
            }
        }
    }

}
