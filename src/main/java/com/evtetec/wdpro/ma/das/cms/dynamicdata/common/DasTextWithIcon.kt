/*
 * Pairs an icon asset with text that carries accessibility information.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.common

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class DasTextWithIcon(
    val assetType: MAAssetType,
    val text: TextWithAccessibility
)
