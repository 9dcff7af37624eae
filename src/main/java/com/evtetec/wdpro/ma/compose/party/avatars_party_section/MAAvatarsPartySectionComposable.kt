/*
 * Renders a horizontal strip of overlapping circular party avatars from the config's asset list,
 * with a white ring around each image and an overflow icon when not every asset gets a slot. The
 * number of slots is the screen width divided by the avatar size. Each later avatar is shifted
 * left and drawn beneath the one before it, so they stack. Only image assets produce visible
 * output, while other asset kinds still use up a slot.
 */
package com.evtetec.wdpro.ma.compose.party.avatars_party_section

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.evtetec.wdpro.ma.jetpack.compose.composable.assets.MAImageTypeComposable
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType

@Composable
fun MAAvatarsPartySectionComposable(
    modifier: Modifier = Modifier,
    config: MAAvatarsPartySectionComposableConfig
) {
    Row(
        verticalAlignment = Alignment.Bottom,
        modifier = modifier.padding(horizontal = 4.dp, vertical = 4.dp)
    ) {
        val avatarSpacing = 9.dp
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        val avatarSize = 40.dp
        val overlapSpacing = -avatarSpacing
        // How many avatars fit across the screen before the overflow icon
        val visibleCount = (screenWidthDp / avatarSize.value).toInt()
        val avatarsToDisplay = config.avatars.take(visibleCount)
        // With 12 avatars and 9 slots, remaining is 3, which shows the overflow icon; non-image
        // assets among the first slots count as shown here.
        val remaining = config.avatars.size - avatarsToDisplay.size
        // The Row already places each 40dp box after the previous one, so shifting the avatar at
        // index n left by 9dp times n overlaps each neighbour by 9dp; index 3 moves by -27dp.
        avatarsToDisplay.forEachIndexed { index, asset ->

            val startPadding = if (index == 0) 0.dp else (overlapSpacing * index)

            when (asset) {
                is MAAssetType.MAImageAsset -> {
                    // A negative zIndex equal to minus the index makes earlier avatars draw on top
                    // of later ones.
                    Box(
                        modifier =
                            Modifier
                                .offset(x = startPadding)
                                .zIndex((-1 * index).toFloat())
                    ) {
                        // Ring drawn behind the avatar image
                        Canvas(modifier = Modifier.matchParentSize()) {
                            val strokeWidth = 4.dp.toPx()
                            // A 22dp radius with a 4dp stroke centred on it covers 20dp to 24dp
                            // from the box centre, so the ring sits just outside the 40dp image.
                            val radius = 22.dp.toPx()
                            drawCircle(
                                color = Color.White,
                                radius = radius,
                                style = Stroke(width = strokeWidth)
                            )
                        }
                        MAImageTypeComposable(
                            modifier =
                                Modifier.size(size = avatarSize),
                            assetType = asset
                        )
                    }
                }

                // Only image avatars are shown
                is MAAssetType.MALottieAsset.MALocalLottieAsset -> {}

                is MAAssetType.MALottieAsset.MANetworkLottieAsset -> {}

                is MAAssetType.MAVideoAsset -> {}
            }
        }

        // The overflow box is offset by 9dp times (shown count minus 2) and placed below every
        // avatar; with 9 shown it moves -63dp at zIndex -9.
        if (remaining > 0) {
            Box(
                modifier =
                    Modifier
                        .offset(x = overlapSpacing * (avatarsToDisplay.size - 2))
                        .zIndex(-1 * avatarsToDisplay.size.toFloat())
            ) {
                MAImageTypeComposable(
                    assetType =
                        MAAssetType.MAImageAsset(
                            MAImageAssetType.MAPeptasiaIcon(
                                peptasiaText = "\ue313",
                                colorType =
                                    MAColorType.MAHexColor(
                                        hexCode =
                                            MAHyperionColors
                                                .slate
                                                .color900
                                                .value
                                                .toString()
                                    )
                            )
                        )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MAAvatarsPartySectionComposablePreview(
    config: MAAvatarsPartySectionComposableConfig
) {
    MAAvatarsPartySectionComposable(modifier = Modifier, config = config)
}
