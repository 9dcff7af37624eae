/*
 * Holds the select-guest CMS content after mapping, ready to be merged with common content into
 * the booking party screen. Most entries pair display text with its accessibility text, the icon
 * is an asset, and the last three are plain strings.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class DasBookingPartySpecificContent(
    val screenTitle: TextWithAccessibility,
    val loader: TextWithAccessibility,
    val primaryGuestTitle: TextWithAccessibility,
    val primaryGuestCta: TextWithAccessibility,
    val selectAllCta: TextWithAccessibility,
    val selectedPartySectionTitle: TextWithAccessibility,
    val unSelectedPartySectionTitle: TextWithAccessibility,
    val guestServicesIcon: MAAssetType,
    val guestServicesInfo: TextWithAccessibility,
    val continueCta: TextWithAccessibility,
    val selectGuestAccessibility: String,
    val guestAddedAccessibilityAnnouncement: String,
    val guestRemovedAccessibilityAnnouncement: String
)
