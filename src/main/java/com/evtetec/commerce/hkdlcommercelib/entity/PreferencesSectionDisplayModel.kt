/*
 * Bundles an icon-title model and a circle-option selector row model with optional text content,
 * which defaults to null when omitted.
 */
package com.evtetec.commerce.hkdlcommercelib.entity

import com.evtetec.hkdluilib.view.icontitle.IconTitleDisplayModel
import com.evtetec.hkdluilib.view.selectorrow.CircleOptionSelectorRowComposeDisplayModel

data class PreferencesSectionDisplayModel(
    val iconTitleDisplayModel: IconTitleDisplayModel,
    val circleOptionSelectorComposeDisplayModel: CircleOptionSelectorRowComposeDisplayModel,
    val content: String? = null
)
