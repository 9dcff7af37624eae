/*
 * Adapter item for the payment-method PIN row, carrying whether a PIN is already set.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.profile_ui.utils.RecyclerViewConstants

data class ResetPinItem @JvmOverloads constructor(
    var isPinSet: Boolean =false,
) : AdapterItem {
    override fun getViewType(): Int {
        return RecyclerViewConstants.VIEW_PAYMENT_METHOD_PIN_TYPE
    }
}
