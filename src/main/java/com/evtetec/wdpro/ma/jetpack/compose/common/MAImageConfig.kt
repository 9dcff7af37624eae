package com.evtetec.wdpro.ma.jetpack.compose.common

import com.evtetec.wdpro.ma.support.assets.MAAssetType

import androidx.compose.ui.unit.Dp

/**
 * Data class to hold the configuration of an image.
 *
 * @property imageAssetType required, the type of the asset to be displayed.
 * @property imageSize required, the size of the image.
 * @property visibility optional, by default the image will be visible, visibility can be set to
 * false if the image is not required.
 * @property padding optional, the padding around the image, by default no padding.
 */
data class MAImageConfig(
    val imageAssetType: MAAssetType,
    val imageSize: Dp,
    val visibility: Boolean = true,
    val padding: MAPadding = MAPadding()
)
