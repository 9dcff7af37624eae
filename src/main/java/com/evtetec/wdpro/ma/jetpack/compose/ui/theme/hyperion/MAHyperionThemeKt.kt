@file:JvmName("MAHyperionThemeKt")

package com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Colors
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/*
 * Wrapper for Hyperion themed Composable content. Provides the Hyperion typography and
 * its default text style to the children Composables in `content`
 */
@Composable
fun MAHyperionTheme(
    colors: Colors = MaterialTheme.colors,
    typography: MAHyperionTypography = MAHyperionTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    // Typography defaults to the current value, so a nested call keeps the outer typography unless
    // another is passed.
    CompositionLocalProvider(
        LocalHyperionTypography provides typography
    ) {
        // Text without its own style gets the Roman 400 weight of this typography.
        MaterialTheme(colors = colors, shapes = shapes) {
            ProvideTextStyle(value = typography.avenirRoman400, content = content)
        }
    }
}
