/*
 * Supplies a single party member preview: a 54 dp circular placeholder avatar with two
 * start-aligned text lines, all inside a container that carries outer padding and one content
 * description. values is assigned once at construction rather than through a getter, so repeated
 * reads return the same sequence.
 */
package com.evtetec.wdpro.ma.compose.party.preview

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.compose.party.MAPartyMemberData
import com.evtetec.wdpro.ma.jetpack.compose.common.MAImageConfig
import com.evtetec.wdpro.ma.jetpack.compose.common.MAPadding
import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy
import com.evtetec.wdpro.ma.ui.R

class PartyMemberDataProvider : PreviewParameterProvider<MAPartyMemberData> {

    /**
     * Holds the container settings handed to MAPartyMemberData; with no arguments it gives
     * MAPadding() defaults and a null content description.
     */
    data class MAPartyMemberContainer(
        val padding: MAPadding = MAPadding(),
        val contentDescription: String? = null
    )

    /**
     * The container description is the top text, a space, then the bottom text, so it must be
     * edited by hand whenever either text changes. The avatar and the top text both begin with 24
     * dp top padding, and the bottom text adds 4 dp under the title. Both texts add 16 dp end
     * padding on top of the container's 16 dp start, end and bottom padding. The top text uses
     * size 16 with line height 24, and the bottom text uses size 14 with line height 21 in cool
     * grey 700.
     */
    override val values: Sequence<MAPartyMemberData> = sequenceOf(
            MAPartyMemberData(
                container = MAPartyMemberContainer(
                    padding = MAPadding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    contentDescription = "Spectacular Cause This Guest has reached the maximum number of times allowed to enjoy this experience with Skip Line+ service."
                ),
                isSelectedImage = MAImageConfig(
                    image = MAAssetType.MAImageAsset(
                        image = MAImageAssetType.MAResourceImage(
                            resId = R.drawable.avatar_placeholder
                        ),
                        cropStrategy = MAImageCropStrategy.CIRCULAR
                    ),
                    size = 54.dp,
                    padding = MAPadding(top = 24.dp),
                ),
                textTopConfig = MATextStyleConfig(
                    text = TextWithAccessibility("Spectacular Cause"),
                    textAlign = TextAlign.Start,
                    textStyle = MAHyperionTypography.getTextStyle(
                        MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                        16,
                        MAHyperionColors.slate.color900,
                        lineHeight = 24
                    ),
                    padding = MAPadding(top = 24.dp, end = 16.dp),
                ),
                textBottomConfig = MATextStyleConfig(
                    text = TextWithAccessibility("This Guest has reached the maximum number of times allowed to enjoy this experience with Skip Line+ service."),
                    textAlign = TextAlign.Start,
                    textStyle = MAHyperionTypography.getTextStyle(
                        MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                        14,
                        MAHyperionColors.coolGrey.color700,
                        lineHeight = 21
                    ),
                    padding = MAPadding(top = 4.dp, end = 16.dp),
                ),
            ))
}
