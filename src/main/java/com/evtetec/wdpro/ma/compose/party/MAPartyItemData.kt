/*
 * Carries everything one guest row renders: text configs, the image asset, eligibility, and a
 * caller-owned checked flag with its optional callback.
 */
package com.evtetec.wdpro.ma.compose.party

import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.support.assets.MAAssetType

data class MAPartyItemData(
    val nameConfig: MATextStyleConfig,
    val descriptionConfig: MATextStyleConfig? = null, //optional
    val imageAssetType: MAAssetType,
    val checked: Boolean = false,
    val isEligible: Boolean = true,
    val onCheckedChange: ((Boolean) -> Unit)? = null
)
