/*
 * Writes each emitted value, null included, into the header subtitle label's text, replacing
 * whatever an earlier emission set.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.FlowCollector

/** Binds the header subtitle label text. */
internal class HeaderSubtitleLabelCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(value: CharSequence?) {
        fragment.binding.headerSubtitleLabel.text = value
    }
}
