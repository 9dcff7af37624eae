/*
 * Models a review-screen content document as nullable text fields, keyed maps of per-state text
 * and small nested groups for errors, disclaimers and details. Both Review and its nested
 * ReviewScreenState implement MagicAccessDocumentValidation, and each reports the name of the
 * first required field it finds missing. Review.isValid checks only importantDetails and does not
 * go into the entries of the state map, so those entries must be validated on their own.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

/**
 * Every field is nullable, so a partly filled document can still be built, and only isValid
 * decides whether it is usable.
 */
data class Review(
        val state: Map<String, ReviewScreenState>?,
        val loaderText: String?,
        val loaderTextAccessibility: String?,
        val productTypeSectionTitle: String?,
        val productTypeSectionTitleAccessibility: String?,
        val heightRequirementAccessibility: String?,
        val validDateLabel: String?,
        val importantDetails: ImportantDetails?,
        val offerTimeLabel: String?,
        val offerTimeLabelAccessibility: String?,
        val offerTimeState: Map<String, DasCmsTextWithIcon>?,
        val offerTimeShowTimeLabel: String?,
        val offerTimeShowTimeLabelAccessibility: String?,
        val offerTimeShowTimeLabelState: Map<String, DasCmsTextWithIcon>?,
        val showTimeLabel: String?,
        val showTimeLabelAccessibility: String?,
        val showTimeState: Map<String, DasCmsTextWithIcon>?,
        val partySectionTitle: String?,
        val partySectionTitleAccessibility: String?,
        val bookingNotAvailableError: BookingNotAvailableError?,
        val failedToLoadAnythingError: RawFailedToLoadAnything?,
        val errorBanners: ErrorBanners?,
        val confirmationDisclaimer: ConfirmationDisclaimer?) : MagicAccessDocumentValidation {
    /**
     * orEmpty turns both a null importantDetails and a null text into an empty string, so either
     * case fails with "importantDetails". Only emptiness is tested, so a text of a single space
     * passes.
     */
    override fun isValid(): MagicAccessDocumentValidation.ValidationResult =
            importantDetails?.text.orEmpty().let {
                if (it.isNotEmpty()) MagicAccessDocumentValidation.ValidationResult.Successful
                else MagicAccessDocumentValidation.ValidationResult.Failed("importantDetails")
            }

    data class RawFailedToLoadAnything(
            val assetId: String?,
            val screenTitle: String?,
            val text: String?,
            val textAccessibility: String?
    )

    data class ConfirmationDisclaimer(
            val title: String?,
            val titleAccessibility: String?,
            val message: String?,
            val messageAccessibility: String?
    )

    data class ErrorBanners(
        val unableToLoadSomeInformationBannerTitle: String?,
        val unableToLoadSomeInformationBannerMessage: String?
    )

    data class BookingNotAvailableError(
        val title: String?,
        val description: String?,
        val ctaText: String?,
        val ctaAccessibility: String?
    )

    data class ImportantDetails(
            val text: String?,
            val accessibilityText: String?,
            val link: String?
    )

    /**
     * Holds the texts for one value of the state map; the keys of that map are not read or checked
     * in this code.
     */
    data class ReviewScreenState(
            val screenTitle: String?,
            val screenTitleAccessibility: String?,
            val footerCta: String?,
            val footerCtaAccessibility: String?
    ) : MagicAccessDocumentValidation {

        /**
         * screenTitle is tested before footerCta, so when both are null or empty the failure names
         * only "screenTitle".
         */
        override fun isValid(): MagicAccessDocumentValidation.ValidationResult =
                when {
                    screenTitle.isNullOrEmpty() ->
                        MagicAccessDocumentValidation.ValidationResult.Failed("screenTitle")
                    footerCta.isNullOrEmpty() ->
                        MagicAccessDocumentValidation.ValidationResult.Failed("footerCta")
                    else -> MagicAccessDocumentValidation.ValidationResult.Successful
                }

    }

}
