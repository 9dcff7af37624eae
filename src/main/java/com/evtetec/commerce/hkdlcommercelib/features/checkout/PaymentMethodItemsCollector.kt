/*
 * Drives the payment-method list: null hides the RecyclerView and its divider, and the list, null
 * included, is passed on to the fragment's adapter.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.PaymentMethodItemDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentMethodItemsCollector(
    private val fragment: CheckoutFragment
) : FlowCollector<List<PaymentMethodItemDisplayModel>?> {

    override suspend fun emit(list: List<PaymentMethodItemDisplayModel>?) {
        fragment.binding.run {
            rvPayment.visibility = if (list == null) View.GONE else View.VISIBLE
            paymentMethodDivider.visibility =
                if (list == null) View.GONE else View.VISIBLE
            // The safe call makes this a no-op when the fragment holds no adapter. Visibility has
            // already been set either way.
            fragment.paymentMethodAdapter?.submitList(list)
        }
    }
}
