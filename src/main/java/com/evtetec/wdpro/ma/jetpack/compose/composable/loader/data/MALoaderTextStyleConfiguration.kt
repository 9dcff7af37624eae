/*
 * Describes how loader text is styled: color must always be given, while weight falls back to the
 * icon-with-text default and size to 16.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.loader.data

import androidx.compose.ui.graphics.Color
import com.evtetec.wdpro.ma.jetpack.compose.composable.MAIconWithTextComposableDefaults
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography

data class MALoaderTextStyleConfiguration(
    val color: Color,
    val fontWeight: MAHyperionTypography.HyperionFontWeight = MAIconWithTextComposableDefaults.fontWeight,
    val fontSize: Int = 16
)
