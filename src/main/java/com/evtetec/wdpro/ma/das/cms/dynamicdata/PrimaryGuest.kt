/*
 * Holds nullable display and accessibility text for a primary-guest screen, plus an image asset
 * and error banner text, as a document that implements MagicAccessDocumentValidation. Validation
 * checks only continueCTA, so every other field may be null.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

data class PrimaryGuest(
    val pageTitle: String?,
    val pageTitleAccessibility: String?,
    val loaderText: String?,
    val loaderTextAccessibility: String?,
    val continueCTA: String?,
    val continueCTAAccessibility: String?,
    val unableToDisplayImg: DasUnableToDisplayAsset?,
    val unableToDisplayMessage: String?,
    val unableToDisplayMessageAccessibility: String?,
    val errorBanners: ErrorBanners?,
    val selectGuestAccessibility: String?,
    val headingTitle: String?,
    val headingTitleAccessibility: String?,
    val headingBody: String?,
    val headingBodyAccessibility: String?
) : MagicAccessDocumentValidation {

    data class ErrorBanners(
        val unableToDisplayTitle: String?,
        val unableToDisplayMessage: String?
    )

    /**
     * A null or empty continueCTA yields Failed naming that field: "" fails, while "Next"
     * succeeds.
     */
    override fun isValid(): MagicAccessDocumentValidation.ValidationResult =
        if (continueCTA.isNullOrEmpty()) {
            MagicAccessDocumentValidation.ValidationResult.Failed("continueCTA")
        } else {
            MagicAccessDocumentValidation.ValidationResult.Successful
        }
}
