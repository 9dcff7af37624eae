/*
 * Holds the text with its accessibility data, plus color and font settings, for one text element;
 * weight and family default to MAIconWithTextComposableDefaults and size defaults to 16.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

/**
 * Being a data class, copy() can change one setting while keeping the rest.
 */
data class MATextContentConfiguration(
  val textWithAccessibility: TextWithAccessibility,
  val color: Color,
  val fontWeight: MAHyperionTypography.HyperionFontWeight = MAIconWithTextComposableDefaults.fontWeight,
  val fontSize: Int = 16,
  val fontFamily: FontFamily = MAIconWithTextComposableDefaults.fontFamily
)
