/*
 * Holds the texts, disclaimer asset and accessibility strings for the cancel-party screen. It also
 * holds a required-guest qualifier and an admission-type lookup.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.cancel_party

import com.evtetec.wdpro.ma.das.cms.dynamicdata.common.content.DasCommonScreenContent
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility

/**
 * TextWithAccessibility fields carry display and accessibility text together. The String? fields
 * are accessibility-only and may be null. The disclaimer asset is never null here.
 */
data class DasCancelPartyScreenContent(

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
        val continueCTA: TextWithAccessibility,
        val requiredGuestQualifier: String,
        val dlrAdmissionTypes: Map<String, DasCommonScreenContent.DasAdmissionType>

) {

    companion object {
        /**
         * Holds the literal token "{party}". Nothing in this class replaces it inside any text.
         */
        const val PARTY_COUNT = "{party}"
    }
}
