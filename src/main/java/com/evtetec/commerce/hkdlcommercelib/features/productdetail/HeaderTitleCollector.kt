/*
 * Writes each emitted value, null included, to the header title's text; later emissions overwrite
 * earlier ones.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.FlowCollector

/** Binds the header title text. */
internal class HeaderTitleCollector(
    private val fragment: ProductDetailFragment
) : FlowCollector<CharSequence?> {

    override suspend fun emit(value: CharSequence?) {
        fragment.binding.headerTitle.text = value
    }
}
