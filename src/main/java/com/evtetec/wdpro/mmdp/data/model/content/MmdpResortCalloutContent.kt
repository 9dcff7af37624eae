package com.evtetec.wdpro.mmdp.data.model.content

import com.evtetec.wdpro.ma.support.images.MAImageAssetType

/**
 * @param icon              The icon asset type. Can be null.
 * @param titleText          The title text content.
 * @param descriptionText    The description text.
 * @param button             The button content. Can be null.
 */
data class MmdpResortCalloutContent(
    val icon: MAImageAssetType?,
    val titleText: MmdpAccessibilityText,
    val descriptionText: MmdpAccessibilityText,
    val button: MmdpDeepLinkCTAContent?,
)
