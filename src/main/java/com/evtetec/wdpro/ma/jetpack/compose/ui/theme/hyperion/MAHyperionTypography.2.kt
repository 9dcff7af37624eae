package com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Light and Normal both map to the light file, so regular text renders in the light face. Bold
 * uses heavy and Black uses black. Weights not listed fall back to Compose's nearest-weight
 * matching among these eight entries.
 */
val MAFontFamily = FontFamily(
    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light, FontWeight.Light),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light_italic,
        FontWeight.Light,
        FontStyle.Italic
    ),
    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light, FontWeight.Normal),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_light_italic,
        FontWeight.Normal,
        FontStyle.Italic
    ),

    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_heavy, FontWeight.Bold),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_heavy_italic,
        FontWeight.Bold,
        FontStyle.Italic
    ),
    Font(com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_black, FontWeight.Black),
    Font(
        com.evtetec.wdpro.ma.jetpack.compose.R.font.inspiretwdc_black_italic,
        FontWeight.Black,
        FontStyle.Italic
    ),


    )

/**
 * Local Composition associated to Hyperion Typography.
 */
val LocalHyperionTypography = staticCompositionLocalOf { MAHyperionTypography() }
