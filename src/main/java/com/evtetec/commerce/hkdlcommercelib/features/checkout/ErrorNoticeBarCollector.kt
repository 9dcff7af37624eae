/*
 * Shows and fills the fragment's errorNoticeBar for each non-null display model, and hides the bar
 * when null arrives.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import androidx.core.view.isVisible
import com.evtetec.commerce.hkdlcommercelib.extensions.smoothScrollToTopOfView
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorNoticeBarCollector(
    private val fragment: CheckoutFragment
): FlowCollector<NoticeBarDisplayModel?> {
    override suspend fun emit(value: NoticeBarDisplayModel?) {
        with(fragment.binding) {
            errorNoticeBar.isVisible = value != null
            if (value != null) {
                val targetView = errorNoticeBar
                // The bar is made visible first, so nsv can scroll to it before the new model is
                // bound.
                nsv.smoothScrollToTopOfView(targetView)
                errorNoticeBar.bind(value)
            }
        }
    }
}
