package com.evtetec.wdpro.ma.jetpack.compose.composable.button

import androidx.compose.ui.text.font.FontFamily
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAFontFamily
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography.HyperionFontWeight

/**
 * The text of an [MAHyperionButtonComposable] and its style; fontSize is in sp. By default the
 * heavy Hyperion face, as the view button's text style.
 */
data class MAHyperionButtonTextContentConfiguration(
    val text: String,
    val fontWeight: HyperionFontWeight = HyperionFontWeight.HEAVY_700,
    val fontSize: Int = 16,
    val fontFamily: FontFamily = MAFontFamily
)
