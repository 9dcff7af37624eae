/*
 * Holds the display and accessibility strings for a party-cancellation screen, with a nested pair
 * of error-banner strings. Through MagicAccessDocumentValidation, callers check an instance with
 * isValid, which accepts it only when continueCTA has text.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

/**
 * errorBanners is the only non-nullable property, so an instance cannot be built without it,
 * though both of its strings may be null.
 */
data class CancelParty(
        val pageTitle: String?,
        val pageTitleAccessibility: String?,
        val loaderText: String?,
        val loaderTextAccessibility: String?,
        val selectAllMessage: String?,
        val selectAllMessageAccessibility: String?,
        val selectedPartyTitle: String?,
        val selectedPartyTitleAccessibility: String?,
        val selectedPartyDisclaimerAsset: String?,
        val selectedPartyDisclaimer: String?,
        val selectedPartyDisclaimerAccessibility: String?,
        val nonSelectedPartyTitle: String?,
        val nonSelectedPartyTitleAccessibility: String?,
        val selectGuestAccessibility: String?,
        val disabledSelectGuestAccessibility: String?,
        val guestAddedAccessibilityAnnouncement: String?,
        val guestRemovedAccessibilityAnnouncement: String?,
        val disabledSelectedGuestDisclaimerAccessibility: String?,
        val continueCTA: String?,
        val continueCTAAccessibility: String?,
        val errorBanners: ErrorBanners
) : MagicAccessDocumentValidation {

    data class ErrorBanners(
            val cancelFailureTitle: String?,
            val cancelFailureMessage: String?
    )

    override fun isValid(): MagicAccessDocumentValidation.ValidationResult {
        val str = continueCTA
        /**
         * Null and "" both fail and report the field name "continueCTA". A blank value such as " "
         * passes, because isNullOrEmpty does not trim.
         */
        if (str.isNullOrEmpty()) {
            return MagicAccessDocumentValidation.ValidationResult.Failed("continueCTA")
        }
        return MagicAccessDocumentValidation.ValidationResult.Successful
    }
}
