/*
 * Shows the change card container for a non-null pair, putting its first element in the title and
 * its second in the content.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ChangeCardCollector(private val fragment: CheckoutFragment) : FlowCollector<Pair<CharSequence, CharSequence>?> {
    override suspend fun emit(value: Pair<CharSequence, CharSequence>?) {
        fragment.binding.changeCardContainer.visibility = if (value != null) View.VISIBLE else View.GONE
        // A null pair hides the container but leaves the old texts in place.
        value?.let {
            fragment.binding.changeCardTitle.text = it.first
            fragment.binding.changeCardContent.text = it.second
        }
    }
}
