package com.evtetec.wdpro.ma.jetpack.compose.composable.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Styling of an [MAHyperionButtonComposable]: its shape, the width of its stroke and the padding
 * around its content. The defaults are Material's own button defaults.
 */
data class MAHyperionButtonConfiguration(
    val shape: Shape = RoundedCornerShape(4.dp),
    val strokeWidth: Dp = ButtonDefaults.OutlinedBorderSize,
    val contentPadding: PaddingValues = ButtonDefaults.ContentPadding
)
