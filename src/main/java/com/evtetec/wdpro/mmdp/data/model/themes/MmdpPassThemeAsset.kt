/*
 * Pairs a pass theme's image holder with its color, stored as an Int.
 */
package com.evtetec.wdpro.mmdp.data.model.themes

import com.evtetec.wdpro.mmdp.data.model.common.MmdpImageHolder

data class MmdpPassThemeAsset(
    val imageHolder: MmdpImageHolder,
    val color: Int
)
