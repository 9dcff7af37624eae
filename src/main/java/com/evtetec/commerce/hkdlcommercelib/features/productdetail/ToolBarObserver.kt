/*
 * Converts the emitted title to a String and hands it, with the app bar layout, to the toolbar's
 * observe extension.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import com.evtetec.commerce.hkdlcommercelib.extensions.observe

internal class ToolBarObserver(private val fragment: ProductDetailFragment) {
    suspend operator fun invoke(text: CharSequence) {
        with(fragment) {
            binding.toolBar.observe(binding.appBarLayout, text.toString())
        }
    }
}
