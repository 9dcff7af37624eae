package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation

/**
 * Data class that contains all the content for the **Manage Passes** screen.
 *
 * @property mmdpCopy - copy content for the screen
 */
data class MmdpDocumentManagePassesScreen(
    @field:SerializedName("copy") val mmdpCopy: MmdpCopy?
) : MmdpDocumentValidation {

    /**
     * A null copy fails with the field name "mmdpCopy"; otherwise the whole document's result is
     * the copy's own result, so only the copy's checks decide validity.
     */
    override fun isValid(): MmdpDocumentValidation.ValidationResult = mmdpCopy?.isValid()
        ?: MmdpDocumentValidation.ValidationResult.Failed("mmdpCopy")

    /**
     * property that contains the screen strings
     *
     * @property passesHeaderTitle  - Header title for the passes list
     * @property passesHeaderTitleAccessibility Accessibility text for the passes list header
     * @property learnMoreBanner  - Informative banner
     * @property addPassesToolbarButtonAccessibility - Accessibility text for the toolbar button that adds passes
     * @property noPassesTitle - Title to be displayed if there's no passes
     * @property noPassesTitleAccessibility **Accessibility Only**
     * @property noPassesMessage - Message to be displayed if there's no passes
     * @property noPassesMessageAccessibility **Accessibility Only**
     * @property viewGooglePassesCTA - Call to action for Google Wallet users.
     * @property nfcDisabledDialog - Dialog to be displayed if **NFC is disabled**.
     */
    data class MmdpCopy(
        val title: String?,
        val titleAccessibility: String?,
        val passesHeaderTitle: String?,
        val passesHeaderTitleAccessibility: String?,
        val learnMoreBanner: MmdpRawLearMoreCard?,
        val addPassesToolbarButtonAccessibility: String?,
        val loadingTitle: String?,
        val loadingTitleAccessibility: String?,
        val noPassesTitle: String?,
        val noPassesTitleAccessibility: String?,
        val noPassesMessage: String?,
        val noPassesMessageAccessibility: String?,
        val viewGooglePassesCTA: MmdpViewGooglePassesCta?,
        val nfcDisabledDialog: MmdpRawNfcDisabledDialog?
    ) : MmdpDocumentValidation {

        /**
         * Call to action for Google Wallet users.
         *
         * @property text **optional**
         * @property accessibility **Accessibility Only**
         * @property linkUri - Uri opened by the call to action
         */
        data class MmdpViewGooglePassesCta(
            val text: String?,
            val accessibility: String?,
            val linkUri: String?
        )

        /**
         * Dialog to be displayed if **NFC is disabled**.
         *
         * @property message dialog message
         * @property settingsCta - CTA to go to **NFC Settings**
         * @property closeCta - CTA to **close** the dialog
         */
        data class MmdpRawNfcDisabledDialog(
            val title: String?,
            val message: String?,
            val settingsCta: String?,
            val closeCta: String?
        )

        /**
         * Class that represents an interactive card with media and a call to action.
         *
         * @property message card message
         * @property accessibility Accessibility text for the card
         * @property media - media shown on the card
         * @property deeplinkId - Allows App to navigate the user to specific page.
         */
        data class MmdpRawLearMoreCard(
            val title: String?,
            val message: String?,
            val accessibility: String?,
            val media: MmdpDocumentMediaAsset?,
            val deeplinkId: String?,
            val ctaText: String?
        )

        // Only the empty-state title and message are required; every other field, including the
        // banner, the Google Wallet CTA and the NFC dialog, may be null without failing. Checks
        // run in order and return on the first failure, so one result names at most one missing
        // field.
        override fun isValid(): MmdpDocumentValidation.ValidationResult {
            /**
             * An empty string fails the same as null, but a blank string such as " " passes
             * because isNullOrEmpty does not trim.
             */
            if (noPassesTitle.isNullOrEmpty()) return MmdpDocumentValidation.ValidationResult.Failed("noPassesTitle")
            if (noPassesMessage.isNullOrEmpty()) return MmdpDocumentValidation.ValidationResult.Failed("noPassesMessage")
            /**
             * Reached only when both noPassesTitle and noPassesMessage hold at least one
             * character.
             */
            return MmdpDocumentValidation.ValidationResult.Successful
        }
    }
}
