/*
 * Gives composables read access to the colors and typography supplied by the nearest providers of
 * the two composition locals.
 */
package com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MAHyperionTheme {
    val colors: MAHyperionColors
        @Composable
        @ReadOnlyComposable
        get () = LocalHyperionColors.current

    val typography: MAHyperionTypography
        @Composable
        get () = LocalHyperionTypography.current
}
