/*
 * Describes one pass theme: its ids, an accessibility-text name, a rank, a visual asset, and
 * visibility and active flags.
 */
package com.evtetec.wdpro.mmdp.data.model.themes

import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

data class MmdpPassTheme(
    val themeId: String,
    val assetId: String,
    val name: MmdpAccessibilityText,
    val rank: Int,
    val themeAsset: MmdpPassThemeAsset,
    val isVisible: Boolean,
    val isActive: Boolean
)
