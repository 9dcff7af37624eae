/*
 * Holds one color per button condition; pressed and disabled default to enabled.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.button

import androidx.compose.ui.graphics.Color

data class MAHyperionColorSelectionStates(
    val enabled: Color,
    val pressed: Color = enabled,
    val disabled: Color = enabled,
)
