/*
 * Groups ranked pass themes under an affiliation id and passes that id and the accessibility text
 * up to MmdpChangeThemeScreenModule.
 */
package com.evtetec.wdpro.mmdp.data.model.themes

import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText

class MmdpPassThemeCategory(
    affiliation: String,
    accessibilityText: MmdpAccessibilityText,
    val rank: Int,
    val themes: List<MmdpPassTheme>,
    val isActive: Boolean
) : MmdpChangeThemeScreenModule(affiliation, accessibilityText)
