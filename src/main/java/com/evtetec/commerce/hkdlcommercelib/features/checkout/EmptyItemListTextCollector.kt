/*
 * Shows the empty item list text only while a non-null value is emitted, and writes that value
 * into the text view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class EmptyItemListTextCollector(private val fragment: CheckoutFragment) : FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        fragment.binding.emptyItemListText.visibility = if (value != null) View.VISIBLE else View.GONE
        value?.let {
            fragment.binding.emptyItemListText.text = it
        }
    }
}
