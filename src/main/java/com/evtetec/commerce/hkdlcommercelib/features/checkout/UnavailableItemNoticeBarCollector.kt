/*
 * Shows the unavailable item notice bar while a non-null model is emitted and binds that model
 * into it; a null emission hides the bar without rebinding it.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import com.evtetec.hkdluilib.view.noticebar.NoticeBarDisplayModel
import kotlinx.coroutines.flow.FlowCollector

class UnavailableItemNoticeBarCollector(private val fragment: CheckoutFragment) : FlowCollector<NoticeBarDisplayModel?> {
    override suspend fun emit(value: NoticeBarDisplayModel?) {
        fragment.binding.unavailableItemNoticeBar.visibility = if (value != null) View.VISIBLE else View.GONE
        value?.let {
            fragment.binding.unavailableItemNoticeBar.bind(it)
        }
    }
}
