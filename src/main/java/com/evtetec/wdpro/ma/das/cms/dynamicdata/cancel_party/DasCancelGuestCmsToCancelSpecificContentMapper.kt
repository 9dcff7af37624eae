/*
 * Turns the CMS cancel-party section into the content model for the cancel-party screen. The
 * mapper holds only an injected asset cache. Each map call builds the whole result in one pass
 * from the input and cache lookups, and keeps no state between calls.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party

import com.evtetec.wdpro.ma.das.cms.R
import com.evtetec.wdpro.ma.das.cms.dynamicdata.CancelParty
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility.Companion.toAccessibilityText
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import javax.inject.Inject

/**
 * The cache is keyed by the asset references found in the CMS document. Map only reads from it.
 */
class DasCancelGuestCmsToCancelSpecificContentMapper @Inject constructor(
        private val assetCache: MAAssetCache<DasCMSDocument>
) : ModelMapper<CancelParty, DasCancelPartySpecificContent> {

    /**
     * Each display text is paired with its accessibility variant. An empty or null accessibility
     * value is passed on as null; for example, pageTitleAccessibility "" gives
     * pageTitle.toAccessibilityText(null). The disclaimer always gets null. The five
     * accessibility-only strings are copied unchanged, nulls included.
     */
    override fun map(input: CancelParty): DasCancelPartySpecificContent {

        // The default icon is used in two cases: when the input has no disclaimer asset reference,
        // and when the cache returns null for that reference.
        return DasCancelPartySpecificContent(
                pageTitle = input.pageTitle.toAccessibilityText(input.pageTitleAccessibility?.takeIf { it.isNotEmpty() }),
                loaderText = input.loaderText.toAccessibilityText(input.loaderTextAccessibility?.takeIf { it.isNotEmpty() }),
                selectAllMessage = input.selectAllMessage.toAccessibilityText(input.selectAllMessageAccessibility?.takeIf { it.isNotEmpty() }),
                selectedPartyTitle = input.selectedPartyTitle.toAccessibilityText(input.selectedPartyTitleAccessibility?.takeIf { it.isNotEmpty() }),
                // Falls back to a default icon when no cached asset is found
                selectedPartyDisclaimerAsset = input.selectedPartyDisclaimerAsset?.let { assetCache[it] }
                        ?: MAAssetType.MAImageAsset(MAImageAssetType.MAPeptasiaIcon("\ue201", 42.0f,
                                MAColorType.MAResourceColor(R.color.temp_hyperion_slate_900_color))),
                selectedPartyDisclaimer = input.selectedPartyDisclaimer.toAccessibilityText(null),
                nonSelectedPartyTitle = input.nonSelectedPartyTitle.toAccessibilityText(input.nonSelectedPartyTitleAccessibility?.takeIf { it.isNotEmpty() }),
                selectGuestAccessibility = input.selectGuestAccessibility,
                disabledSelectGuestAccessibility = input.disabledSelectGuestAccessibility,
                guestAddedAccessibilityAnnouncement = input.guestAddedAccessibilityAnnouncement,
                guestRemovedAccessibilityAnnouncement = input.guestRemovedAccessibilityAnnouncement,
                disabledSelectedGuestDisclaimerAccessibility = input.disabledSelectedGuestDisclaimerAccessibility,
                continueCTA = input.continueCTA.toAccessibilityText(input.continueCTAAccessibility?.takeIf { it.isNotEmpty() })
        )
    }
}
