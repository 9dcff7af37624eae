/*
 * Starts the web payment activity for each order ID and payment method pair from the view model,
 * through the fragment's payment result launcher.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Intent
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview.WebPaymentActivity

class CheckoutFragmentWebPaymentRoute(private val fragment: CheckoutFragment) {

    suspend fun run() {
        fragment.viewModel.routeToWebPayment.collect { r ->
            val orderId = r.first
            val paymentMethod = r.second
            val intent = Intent(fragment.context, WebPaymentActivity::class.java)
            // WebPaymentActivity has to read these same key strings to get the values.
            intent.putExtra("orderId", orderId)
            intent.putExtra("paymentMethod", paymentMethod)
            fragment.paymentActivityResult.launch(intent)
        }
    }

}
