package com.evtetec.wdpro.ma.jetpack.compose.composable.loader.data

import androidx.compose.ui.unit.Dp
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

/**
 * MALoaderConfig is a data class that represents the configuration for a loading state.
 * It includes the asset type, text, text style configuration, elapsed time configuration, and top padding.
 *
 * @property assetType The type of the asset. Default is [MALoaderDefaults.defaultLoaderAsset].
 * @property text The text with accessibility. Default is null.
 * @property textStyleConfiguration The text style configuration. Default is [MALoaderDefaults.defaultTextStyleConfiguration].
 * @property elapsedTimeConfig The elapsed time configuration. Default is null.
 * @property topPadding The top padding. Default is [MALoaderDefaults.defaultTopPadding].
 */
data class MALoaderConfig(
    val assetType: MAAssetType = MALoaderDefaults.defaultLoaderAsset,
    val text: TextWithAccessibility? = null,
    val textStyleConfiguration: MALoaderTextStyleConfiguration = MALoaderDefaults.defaultTextStyleConfiguration,
    val elapsedTimeConfig: MALoaderElapsedTimeConfig? = null,
    val topPadding: Dp = MALoaderDefaults.defaultTopPadding
)
