/*
 * Supplies the fallback values that MALoaderConfig uses: a looping local Lottie loader animation,
 * a cool-grey heavy text style and a 122 dp top padding.
 */
package com.evtetec.wdpro.ma.jetpack.compose.composable.loader.data

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.jetpack.compose.R
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.assets.MAAssetType

object MALoaderDefaults {

    /**
     * Equals the literal 3L default in MALoaderElapsedTimeConfig, which does not read this
     * constant.
     */
    const val defaultElapsedTimeInSeconds: Long = 3L

    /**
     * Sets size 14 and weight HEAVY_700, overriding the class defaults of 16 and the
     * icon-with-text weight.
     */
    val defaultTextStyleConfiguration = MALoaderTextStyleConfiguration(
        color = MAHyperionColors.coolGrey.color700,
        fontWeight = MAHyperionTypography.HyperionFontWeight.HEAVY_700,
        fontSize = 14
    )
    val defaultLoaderAsset: MAAssetType.MALottieAsset.MALocalLottieAsset =
        MAAssetType.MALottieAsset.MALocalLottieAsset(
            R.raw.lottie_loader,
            MAAssetType.MAVideoLoopMode.LOOP
        )
    val defaultTopPadding: Dp = 122.dp
}
