/*
 * Exposes the MAHyperionColors singleton as a static composition local default.
 */
@file:JvmName("MAHyperionColorsKt")

package com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion

import androidx.compose.runtime.staticCompositionLocalOf

val LocalHyperionColors = staticCompositionLocalOf { MAHyperionColors }
