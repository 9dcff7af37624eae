/*
 * Holds the text, accessibility strings, an unable-to-display image asset and grouped error-banner
 * messages for a guest selection screen, all nullable so any of them may be absent. Implementing
 * MagicAccessDocumentValidation lets callers check it through isValid, which requires only
 * continueCTA.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

/**
 * Dynamic data object to hold the details regarding the Selection Party Screen data
 */
data class SelectGuest(
/* UI Texts */
        val pageTitle: String?,
        val pageTitleAccessibility: String?,
        val loaderText: String?,
        val loaderTextAccessibility: String?,
        val selectAllMessage: String?,
        val selectAllMessageAccessibility: String?,
        val requiredGuestHeader: String?,
        val requiredGuestHeaderAccessibility: String?,
        val changeRequiredGuestCTA: String?,
        val changeRequiredGuestCTAAccessibility: String?,
        val selectedPartyTitle: String?,
        val selectedPartyTitleAccessibility: String?,
        val nonSelectedPartyTitle: String?,
        val nonSelectedPartyTitleAccessibility: String?,
        val continueCTA: String?,
        val continueCTAAccessibility: String?,
        /* Image Details */
        val unableToDisplayImg: DasUnableToDisplayAsset?,
        val unableToDisplayMessage: String?,
        val unableToDisplayMessageAccessibility: String?,
        /* Accessibility Messages */
        val selectGuestAccessibility: String?,
        val guestAddedAccessibilityAnnouncement: String?,
        val guestRemovedAccessibilityAnnouncement: String?,
        val selectAllAccessibility: String?,
        /* Info Footer */
        val infoFooterAssetId: String?,
        val infoFooterMessage: String?,
        val dasWebLinkWDW: String?,
        val infoFooterMessageAccessibility: String?,
        /* Error banners message*/
        val errorBanners: ErrorBanners?
) : MagicAccessDocumentValidation {
    /**
     * Groups the three banner strings. isValid never inspects them, so a null errorBanners or null
     * members inside it still pass validation.
     */
    data class ErrorBanners(
            val maxPartySelectedMessage: String?,
            val eligibilityFailureTitle: String?,
            val eligibilityFailureMessage: String?
    )

    override fun isValid(): MagicAccessDocumentValidation.ValidationResult {
        /**
         * isNullOrEmpty counts both null and "" as missing, while a whitespace-only value such as
         * " " has length one and passes.
         */
        return if (continueCTA.isNullOrEmpty()) {
            // The failure names the offending field as a plain string.
            MagicAccessDocumentValidation.ValidationResult.Failed("continueCTA")
        } else {
            // Success is returned whatever the other fields hold, including nulls.
            MagicAccessDocumentValidation.ValidationResult.Successful
        }
    }
}
