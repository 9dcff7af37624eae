/*
 * Shows or hides the amount column and its divider together from each emitted model, and binds a
 * non-null model into the column.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.view.View
import com.evtetec.hkdluilib.view.labelcontent.LabelContentListDisplayModel
import kotlinx.coroutines.flow.FlowCollector

class AmountCalCollector(private val fragment: CheckoutFragment) : FlowCollector<LabelContentListDisplayModel?> {
    override suspend fun emit(value: LabelContentListDisplayModel?) {
        fragment.binding.amountCalColumnDivider.visibility = if (value != null) View.VISIBLE else View.GONE
        fragment.binding.amountCalColumn.visibility = if (value != null) View.VISIBLE else View.GONE
        // A null emission only hides both views and leaves the previously bound content in place.
        value?.let {
            fragment.binding.amountCalColumn.bind(it)
        }
    }
}
