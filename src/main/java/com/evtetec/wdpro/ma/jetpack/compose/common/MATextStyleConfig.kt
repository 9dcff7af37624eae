package com.evtetec.wdpro.ma.jetpack.compose.common

import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Data class to hold the configuration for every style that the text may have, including
 * the textWithAccessibility to be displayed, the text alignment, the font style and the padding
 *
 * @property textWithAccessibility required, the text to be displayed
 * @property textAlign optional, the text alignment to be used
 * @property fontStyle optional, the font style to be used, by default will use roman 400 at size 16
 * @property padding optional, the padding to be used, by default no padding
 */
data class MATextStyleConfig(
    val textWithAccessibility: TextWithAccessibility,
    val textAlign: TextAlign = TextAlign.Start,
    val fontStyle: TextStyle = MAHyperionTypography.getTextStyle(
        MAHyperionTypography.HyperionFontWeight.ROMAN_400,
        16,
        MAHyperionColors.slate.color700
    ),
    val padding: MAPadding = MAPadding()
)
