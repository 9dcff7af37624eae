/*
 * Called with the subtitle text, which is written to the subtitle and shown when non-null; null
 * hides the subtitle and keeps its old text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View

class SubtitleCollector(private val fragment: CheckoutFragment) {
    suspend operator fun invoke(value: CharSequence?) {
        fragment.binding.subtitle.visibility = if (value != null) View.VISIBLE else View.GONE
        value?.let {
            fragment.binding.subtitle.text = it
        }
    }
}
