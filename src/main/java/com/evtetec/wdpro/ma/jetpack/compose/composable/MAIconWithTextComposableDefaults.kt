package com.evtetec.wdpro.ma.jetpack.compose.composable

import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.getMAFontFamily

import q3.h_2

object MAIconWithTextComposableDefaults {
    val fontFamily = getMAFontFamily()
    const val fontSize = 16
    val fontWeight = MAHyperionTypography.HyperionFontWeight.HEAVY_700
    /**
     * Default iconSpacing of MAIconConfiguration when a caller passes none.
     */
    val IconSpacing = h_2(8f)
}
