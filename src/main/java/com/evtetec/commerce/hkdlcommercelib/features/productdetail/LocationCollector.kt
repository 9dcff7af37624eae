/*
 * Shows the location row only when a location label is emitted and writes that label into it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class LocationCollector(private val fragment: ProductDetailFragment) : FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment) {
            binding.loLocation.isVisible = value != null
            // On null the row is hidden, but the old label text is left in place rather than
            // cleared.
            value?.let {
                binding.tvViewLocation.text = value
            }
        }
    }
}
