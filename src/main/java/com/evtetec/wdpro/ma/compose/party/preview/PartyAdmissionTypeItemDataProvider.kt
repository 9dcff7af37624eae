/*
 * Provides three party item previews, in the order listed in values: an eligible ticket with no
 * subtitle, a disabled not-eligible ticket with a cool grey note, and an enabled special event
 * ticket with a slate subtitle. All three repeat the same title text and the same title style
 * (size 16, line height 24, 16 dp bottom padding). They also share the same size 42 ligature icon
 * with no cropping. Each factory builds its item from scratch, so changing the shared title or
 * icon means editing all three.
 */
package com.evtetec.wdpro.ma.compose.party.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.compose.party.MAPartyItemData
import com.evtetec.wdpro.ma.jetpack.compose.common.MAPadding
import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import com.evtetec.wdpro.ma.support.images.MAImageCropStrategy

/**
 * The preview tooling reads values through PreviewParameterProvider and renders one preview per
 * item.
 */
class PartyAdmissionTypeItemDataProvider: PreviewParameterProvider<MAPartyItemData> {

    /**
     * This is a getter, so each read calls the three factories again and yields new instances; the
     * order decides which preview index shows which ticket state.
     */
    override val values: Sequence<MAPartyItemData>
    get() = sequenceOf(
        getDLREligibleTicket(),
        getDLRNotEligibleTicket(),
        getDLRSpecialEventTicket(),
    )

    /**
     * subtitleTextConfig is null here, so this is the only item in this provider that shows a
     * title alone; isEnabled is true.
     */
    private fun getDLREligibleTicket() = MAPartyItemData(
        titleTextConfig = MATextStyleConfig(
            text = TextWithAccessibility.toAccessibilityText(
                text = "Gready Quote",
                contentDescription = "Gready Quote"
            ),
            textStyle = MAHyperionTypography.getTextStyle(
                MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                16,
                MAHyperionColors.slate.color900,
                lineHeight = 24
            ),
            padding = MAPadding(
                bottom = 16.dp
            )
        ),
        subtitleTextConfig = null,
        image = MAAssetType.MAImageAsset(
            image = MAImageAssetType.MAPeptasiaIcon(
                fontLigature = "\ue0c2",
                size = 42f,
                color = MAColorType.MAHexColor(MAHyperionColors.slate.color900.value.toString())
            ),
            cropStrategy = MAImageCropStrategy.NONE
        ),
        isEnabled = true
    )

    /**
     * This is the only item here with isEnabled false. Its subtitle uses size 14 and line height
     * 21 in cool grey 700, with 4 dp above and 16 dp below. The subtitle text goes through the
     * TextWithAccessibility constructor rather than toAccessibilityText, so no separate content
     * description is passed for it.
     */
    private fun getDLRNotEligibleTicket() = MAPartyItemData(
        titleTextConfig = MATextStyleConfig(
            text = TextWithAccessibility.toAccessibilityText(
                text = "Gready Quote",
                contentDescription = "Gready Quote"
            ),
            textStyle = MAHyperionTypography.getTextStyle(
                MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                16,
                MAHyperionColors.slate.color900,
                lineHeight = 24
            ),
            padding = MAPadding(
                bottom = 16.dp
            )
        ),
        subtitleTextConfig = MATextStyleConfig(
            text = TextWithAccessibility(
                "This Guest is not in a park.  Please enter a park to select this Guest.",
            ),
            textStyle = MAHyperionTypography.getTextStyle(
                MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                14,
                MAHyperionColors.coolGrey.color700,
                lineHeight = 21
            ),
            padding = MAPadding(
                top = 4.dp,
                bottom = 16.dp
            )
        ),
        image = MAAssetType.MAImageAsset(
            image = MAImageAssetType.MAPeptasiaIcon(
                fontLigature = "\ue0c2",
                size = 42f,
                color = MAColorType.MAHexColor(MAHyperionColors.slate.color900.value.toString())
            ),
            cropStrategy = MAImageCropStrategy.NONE
        ),
        isEnabled = false
    )

    /**
     * This item uses the same layout as the not-eligible item, but it is enabled and its subtitle
     * is tinted slate 900 like the title instead of cool grey.
     */
    private fun getDLRSpecialEventTicket() = MAPartyItemData(
        titleTextConfig = MATextStyleConfig(
            text = TextWithAccessibility.toAccessibilityText(
                text = "Gready Quote",
                contentDescription = "Gready Quote"
            ),
            textStyle = MAHyperionTypography.getTextStyle(
                MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                16,
                MAHyperionColors.slate.color900,
                lineHeight = 24
            ),
            padding = MAPadding(
                bottom = 16.dp
            )
        ),
        subtitleTextConfig = MATextStyleConfig(
            text = TextWithAccessibility(
                "Special Event Ticket"
            ),
            textStyle = MAHyperionTypography.getTextStyle(
                MAHyperionTypography.HyperionFontWeight.ROMAN_400,
                14,
                MAHyperionColors.slate.color900,
                lineHeight = 21
            ),
            padding = MAPadding(
                top = 4.dp,
                bottom = 16.dp
            )
        ),
        image = MAAssetType.MAImageAsset(
            image = MAImageAssetType.MAPeptasiaIcon(
                fontLigature = "\ue0c2",
                size = 42f,
                color = MAColorType.MAHexColor(MAHyperionColors.slate.color900.value.toString())
            ),
            cropStrategy = MAImageCropStrategy.NONE
        ),
        isEnabled = true
    )
}
