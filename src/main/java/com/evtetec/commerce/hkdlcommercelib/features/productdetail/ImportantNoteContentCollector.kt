/*
 * Writes the important-note body text into its TextView without changing any visibility. A null
 * value clears the text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import kotlinx.coroutines.flow.FlowCollector

internal class ImportantNoteContentCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment) {
            binding.importantNoteContent.text = value
        }
    }
}
