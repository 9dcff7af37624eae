/*
 * Builds one base guest party item and derives two preview variants from it by copying: one with
 * the subtitle removed and one disabled that keeps the subtitle.
 */
package com.evtetec.wdpro.ma.compose.party.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import com.evtetec.wdpro.ma.compose.party.MAPartyItemData
import com.evtetec.wdpro.ma.compose.party.R
import com.evtetec.wdpro.ma.jetpack.compose.common.MAPadding
import com.evtetec.wdpro.ma.jetpack.compose.common.MATextStyleConfig
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionColors
import com.evtetec.wdpro.ma.jetpack.compose.ui.theme.hyperion.MAHyperionTypography
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.images.MAImageAssetType

class PartyGuestItemDataProvider : PreviewParameterProvider<MAPartyItemData> {

    /**
     * The base item has a placeholder avatar drawable, a size 16 title and a size 14 cool grey
     * subtitle about missing park admission. isEnabled is not passed, so it takes the
     * MAPartyItemData constructor default, and the image asset is given no crop strategy.
     */
    private fun getMAPartyItemData() = MAPartyItemData(
        image = MAAssetType.MAImageAsset(
            image = MAImageAssetType.MAResourceImage(
                resId = R.drawable.avatar_placeholder
            )
        ),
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
            text = TextWithAccessibility.toAccessibilityText(
                text = "This Guest does not have valid park admission.",
                contentDescription = "This Guest does not have valid park admission."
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
        )
    )

    /**
     * getMAPartyItemData is called once per variant, so each copy starts from a fresh base. copy
     * replaces only the named field, so the first variant keeps the default isEnabled and the
     * second keeps the admission subtitle.
     */
    override val values: Sequence<MAPartyItemData>
        get() = sequenceOf(
            getMAPartyItemData().copy(subtitleTextConfig = null),
            getMAPartyItemData().copy(isEnabled = false),
        )
}
