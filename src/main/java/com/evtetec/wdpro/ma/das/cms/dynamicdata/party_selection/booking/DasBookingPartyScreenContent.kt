/*
 * Holds the immutable text, accessibility strings, guest-services icon, and admission-type lookup
 * for the booking party selection screen. Being a data class, it compares and copies by all of
 * these fields.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.party_selection.booking

import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

data class DasBookingPartyScreenContent(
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
    val guestRemovedAccessibilityAnnouncement: String,
    val requiredGuestQualifier: String,
    val dlrAdmissionTypes: Map<String, DasCommonScreenContent.DasAdmissionType>
) {
    companion object {
        /**
         * This is a const val, so its value is inlined into every caller at compile time, and
         * callers must be recompiled if it changes.
         */
        const val PARTY_COUNT = "{party}"
    }
}
