/*
 * Shows the main content text and hides its container when there is nothing to show.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class ContentCollector(private val fragment: ProductDetailFragment) : FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment) {
            // Unlike the sibling collectors, an empty string also hides the container, not only
            // null.
            binding.contentContainer.isVisible = !value.isNullOrEmpty()
            binding.content.text = value
        }
    }
}
