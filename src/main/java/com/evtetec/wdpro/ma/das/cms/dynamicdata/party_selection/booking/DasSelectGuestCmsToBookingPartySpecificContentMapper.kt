/*
 * Maps the selectGuest CMS section into DasBookingPartySpecificContent, with one constructor
 * argument per field in that class's order. Texts are paired with their accessibility labels, and
 * the footer message has its link placeholder filled in. The footer icon comes from the asset
 * cache, with a built-in icon image as the fallback.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking

import com.evtetec.wdpro.ma.das.cms.R
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.SelectGuest
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility.Companion.toAccessibilityText
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import javax.inject.Inject

class DasSelectGuestCmsToBookingPartySpecificContentMapper @Inject constructor(
    private val assetCache: MAAssetCache<DasCMSDocument>
) : ModelMapper<SelectGuest, DasBookingPartySpecificContent> {

    /**
     * When infoFooterAssetId is null, the cache is never queried. A null id and a cache miss both
     * produce the same fallback image, which is tinted with a local color resource.
     */
    override fun map(input: SelectGuest): DasBookingPartySpecificContent {
        // Falls back to a font icon when no cached asset is available
        val buttonIcon = input.infoFooterAssetId?.let { assetCache.get(it) } ?: MAAssetType.MAImageAsset(
            MAImageAssetType.MAPeptasiaIcon(
                "\ue201",
                42f,
                MAColorType.MAResourceColor(R.color.temp_hyperion_slate_900_color)
            )
        )
        // Every "{link}" occurrence is replaced with dasWebLinkWDW, or removed when that link is
        // null. A null message stays null.
        val infoFooterMessage = input.infoFooterMessage?.replace("{link}", input.dasWebLinkWDW ?: "")
        // The takeIf calls turn empty accessibility strings into null before toAccessibilityText
        // runs, so empty and missing CMS values are treated alike. The required-guest header
        // instead builds TextWithAccessibility directly and keeps empty strings as they are. The
        // last three announcement strings default to empty rather than null.
        return DasBookingPartySpecificContent(
            input.pageTitle.toAccessibilityText(input.pageTitleAccessibility?.takeIf { it.isNotEmpty() }),
            input.loaderText.toAccessibilityText(input.loaderTextAccessibility?.takeIf { it.isNotEmpty() }),
            TextWithAccessibility(input.requiredGuestHeader.orEmpty(), input.requiredGuestHeaderAccessibility.orEmpty()),
            input.changeRequiredGuestCTA.toAccessibilityText(input.changeRequiredGuestCTAAccessibility?.takeIf { it.isNotEmpty() }),
            input.selectAllMessage.toAccessibilityText(input.selectAllMessageAccessibility?.takeIf { it.isNotEmpty() }),
            input.selectedPartyTitle.toAccessibilityText(input.selectedPartyTitleAccessibility?.takeIf { it.isNotEmpty() }),
            input.nonSelectedPartyTitle.toAccessibilityText(input.nonSelectedPartyTitleAccessibility?.takeIf { it.isNotEmpty() }),
            buttonIcon,
            infoFooterMessage.toAccessibilityText(input.infoFooterMessageAccessibility?.takeIf { it.isNotEmpty() }),
            input.continueCTA.toAccessibilityText(input.continueCTAAccessibility?.takeIf { it.isNotEmpty() }),
            input.selectGuestAccessibility.orEmpty(),
            input.guestAddedAccessibilityAnnouncement.orEmpty(),
            input.guestRemovedAccessibilityAnnouncement.orEmpty()
        )
    }
}
