/*
 * Copies each emitted value, null included, into the header subtitle view's text, so it shows the
 * most recent emission.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.FlowCollector

/** Binds the header subtitle text. */
internal class HeaderSubtitleCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(value: CharSequence?) {
        fragment.binding.headerSubtitle.text = value
    }
}
