/*
 * Holds an optional close call-to-action and the dynamic action items of an action sheet.
 */
package com.evtetec.wdpro.park.actionsheet.model

import com.evtetec.wdpro.facility.feature.welderel.CtaDTO
import com.evtetec.wdpro.park.model.DynamicActionItem

class ActionSheetModel(
        val closeCta: CtaDTO?,
        items: List<DynamicActionItem>
) {
    val items: List<DynamicActionItem> = items
}
