package com.evtetec.wdpro.ma.jetpack.compose.composable

import com.evtetec.wdpro.ma.support.assets.MAAssetType

import androidx.compose.ui.unit.Dp

/**
 * Data class to hold the configuration for an icon.
 *
 * @property assetType required, the icon type to be rendered
 * @property assetSize required, the size of the icon
 * @property iconSpacing optional, the spacing to be used around the icon,
 * by default [MAIconWithTextComposableDefaults.IconSpacing]
 */
data class MAIconConfiguration(
    val assetSize: Dp,
    val assetType: MAAssetType,
    val iconSpacing: Dp = MAIconWithTextComposableDefaults.IconSpacing
)
