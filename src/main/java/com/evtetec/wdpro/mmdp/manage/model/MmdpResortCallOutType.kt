/*
 * Models a resort call-out card as a sealed pair of variants that share an optional icon, a title
 * and a description; callers match on the subtype to decide whether a deep-link button is drawn.
 */
package com.evtetec.wdpro.mmdp.manage.model

import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.content.MmdpDeepLinkCTAContent
import common.app.core.navigation.ResortNavigationTarget

/**
 * States: [TextOnly], [WithDeepLinkButton]
 */
sealed class MmdpResortCallOutType(
    val icon: MAImageAssetType?,
    val titleText: MmdpAccessibilityText,
    val descriptionText: MmdpAccessibilityText
) {

    class TextOnly(
        icon: MAImageAssetType?,
        titleText: MmdpAccessibilityText,
        descriptionText: MmdpAccessibilityText
    ) : MmdpResortCallOutType(icon, titleText, descriptionText)

    /**
     * Adds the button content and a callback taking a ResortNavigationTarget, so the code that
     * builds this variant decides what navigation does.
     */
    class WithDeepLinkButton(
        icon: MAImageAssetType?,
        titleText: MmdpAccessibilityText,
        descriptionText: MmdpAccessibilityText,
        val buttonContent: MmdpDeepLinkCTAContent,
        val resortNavigationAction: (ResortNavigationTarget) -> Unit
    ) : MmdpResortCallOutType(icon, titleText, descriptionText)
}
