/*
 * Holds the mapped cancel-party values that the repository copies field by field into the screen
 * content.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

/**
 * The five accessibility strings may be null, while every other field is required. A field added
 * here reaches the screen only if the repository also passes it on.
 */
data class DasCancelPartySpecificContent(
    val pageTitle: TextWithAccessibility,
    val loaderText: TextWithAccessibility,
    val selectAllMessage: TextWithAccessibility,
    val selectedPartyTitle: TextWithAccessibility,
    val selectedPartyDisclaimerAsset: MAAssetType,
    val selectedPartyDisclaimer: TextWithAccessibility,
    val nonSelectedPartyTitle: TextWithAccessibility,
    val selectGuestAccessibility: String?,
    val disabledSelectGuestAccessibility: String?,
    val guestAddedAccessibilityAnnouncement: String?,
    val guestRemovedAccessibilityAnnouncement: String?,
    val disabledSelectedGuestDisclaimerAccessibility: String?,
    val continueCTA: TextWithAccessibility
)
