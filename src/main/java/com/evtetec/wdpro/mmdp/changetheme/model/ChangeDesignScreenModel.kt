/*
 * Holds the change-design screen's list title, adapter rows and save button label. All three are
 * mutable and null until set.
 */
package com.evtetec.wdpro.mmdp.changetheme.model

import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

data class ChangeDesignScreenModel(
    var listTitle: MmdpAccessibilityText? = null,
    var screenListComponents : List<AdapterItem?>? = null,
    var saveCtaLabel : MmdpAccessibilityText? = null
)
