/*
 * Holds per-side padding in Dp; every side defaults to zero.
 */
package com.evtetec.wdpro.ma.jetpack.compose.common

import androidx.compose.ui.unit.Dp

data class MAPadding(
    val top: Dp = Dp(0f),
    val bottom: Dp = Dp(0f),
    val start: Dp = Dp(0f),
    val end: Dp = Dp(0f)
)
