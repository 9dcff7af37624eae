/*
 * Supplies one preview configuration for the avatars party section: a list of fifteen image assets
 * that alternate between two sample URLs, each drawn with centered circular cropping.
 */
package com.evtetec.wdpro.ma.compose.party.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evtetec.wdpro.ma.compose.party.avatars_party_section.MAAvatarsPartySectionComposableConfig
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy

class AvatarsPartySectionComposableConfigProvider :
    PreviewParameterProvider<MAAvatarsPartySectionComposableConfig> {

    private val sampleImg1 =
        "https://images.example/avatars/avatar_125x125_Aurora.png"

    private val sampleImg2 =
        "https://images.example/avatars/RetAvatar_125x125_Anna.png"

    /**
     * This is a getter, so every read rebuilds the sequence and its list; the sequence always
     * yields exactly one config.
     */
    override val values: Sequence<MAAvatarsPartySectionComposableConfig>
        get() = sequenceOf(
            MAAvatarsPartySectionComposableConfig(
                avatar = (0 until 15).map {
                    MAAssetType.MAImageAsset(
                        image = MAImageAssetType.MAImageUrl(
                            url = when (it % 2) {
                                // it runs from 0 to 14, so even indices take the first image and
                                // odd ones the second, which gives 8 and 7 avatars.
                                0 -> sampleImg1
                                else -> sampleImg2
                            }
                        ),
                        cropStrategy = MAImageCropStrategy.CENTER_CIRCULAR
                    )
                }
            )
        )
}
