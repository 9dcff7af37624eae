/*
 * Applies each emitted notice-bar model to the fragment's binding: a null value hides the
 * container, and any other value shows it and binds the model.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.core.view.isVisible
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class NoticeBarCollector(private val fragment: ProductDetailFragment) :
    FlowCollector<NoticeBarDisplayModel?> {
    override suspend fun emit(value: NoticeBarDisplayModel?) {
        with(fragment.binding) {
            noticeBarContainer.isVisible = value != null
            // The bar is bound only for non-null values, so after a null the bar keeps its last
            // content while hidden.
            value?.let { noticeBar.bind(it) }
        }
    }
}
