/*
 * Called with a pair of a resource id and a title: a non-null pair shows the voucher title
 * container, sets the icon background from the first element and the title from the second.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View

class VoucherCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(value: Pair<Int, CharSequence>?) {
        fragment.binding.voucherTitleContainer.visibility = if (value != null) View.VISIBLE else View.GONE
        value?.let {
            fragment.binding.voucherIcon.setBackgroundResource(it.first)
            fragment.binding.voucherTitle.text = it.second
        }
    }
}
