/*
 * Called with the voucher label text, which is written to the label and shown when non-null, while
 * null hides the label.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View

class VoucherLabelCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(value: CharSequence?) {
        fragment.binding.viewVoucherLabel.visibility = if (value != null) View.VISIBLE else View.GONE
        value?.let {
            fragment.binding.viewVoucherLabel.text = it
        }
    }
}
