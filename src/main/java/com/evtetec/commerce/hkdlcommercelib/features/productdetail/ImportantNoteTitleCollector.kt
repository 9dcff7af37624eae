/*
 * Toggles the important-note section by whether a title is present and writes that title.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class ImportantNoteTitleCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        with(fragment) {
            // Container and divider share one null check, so they always appear or disappear
            // together.
            binding.importantNoteContainer.isVisible = value != null
            binding.importantNoteDivider.isVisible = value != null
            binding.importantNoteTitle.text = value
        }
    }
}
