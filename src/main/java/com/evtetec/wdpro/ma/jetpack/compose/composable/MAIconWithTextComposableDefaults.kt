/*
 * Shared defaults for icon-with-text composables; MAIconConfiguration takes IconSpacing as its
 * default iconSpacing.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable

import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAFontFamily

import androidx.compose.ui.unit.Dp

object MAIconWithTextComposableDefaults {
    val fontFamily = MAFontFamily
    /**
     * Plain Int with no unit attached, unlike IconSpacing.
     */
    const val fontSize = 16
    val fontWeight = MAHyperionTypography.HyperionFontWeight.HEAVY_700
    val IconSpacing = Dp(8f)
}
