package com.evtetec.wdpro.profile_ui.model.adapter_items

import com.evtetec.wdpro.commons.adapter.AdapterItem

data class ResetPinItem @JvmOverloads constructor(
    var isPinSet: Boolean =false,
) : AdapterItem {
    override fun getViewType(): Int {
        return 8
    }
}
