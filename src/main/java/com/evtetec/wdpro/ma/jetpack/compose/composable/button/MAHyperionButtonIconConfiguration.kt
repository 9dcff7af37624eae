package com.evtetec.wdpro.ma.jetpack.compose.composable.button

import androidx.compose.ui.unit.Dp
import com.evtetec.wdpro.ma.jetpack.compose.composable.MAIconWithTextComposableDefaults
import com.evtetec.wdpro.ma.support.assets.MAAssetType

/**
 * The icon drawn before the text of an [MAHyperionButtonComposable]: its asset, its size in dp and
 * the space between it and the text.
 */
data class MAHyperionButtonIconConfiguration(
    val assetType: MAAssetType,
    val iconSize: Int,
    val iconSpacing: Dp = MAIconWithTextComposableDefaults.IconSpacing
)
