/*
 * Maps the JSON of an add-passes screen, whose "copy" object Gson reads into mmdpCopy, and checks
 * that its required texts are present. The outer isValid delegates to the nested copy's isValid,
 * which tests five fields in a fixed order and names the first missing one.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation

data class MmdpDocumentAddPassesScreen(@field:SerializedName("copy") val mmdpCopy: MmdpCopy?) : MmdpDocumentValidation {

    data class MmdpCopy(
        val title: String?,
        val titleAccessibility: String?,
        val header: String?,
        val headerAccessibility: String?,
        val disclaimer: String?,
        val disclaimerAccessibility: String?,
        val existingPassesHeader: String?,
        val existingPassesHeaderAccessibility: String?,
        val everyoneAlreadyHasPassesTitle: String?,
        val everyoneAlreadyHasPassesTitleAccessibility: String?,
        val everyoneAlreadyHasPassesMessage: String?,
        val everyoneAlreadyHasPassesMessageAccessibility: String?,
        val maxPartySelectedGuestMessage: String?,
        val maxPartySelectedGuestMessageAccessibility: String?,
        val saveToPhoneButtonAccessibility: String?,
    ) : MmdpDocumentValidation {

        /**
         * Titles, accessibility texts and the max-party message may be null, but an empty string
         * fails just like null. Example: with header and disclaimer both empty, the result is
         * Failed("header"), since checking stops at the first gap.
         */
        override fun isValid(): MmdpDocumentValidation.ValidationResult {
            if (header.isNullOrEmpty()) {
                return MmdpDocumentValidation.ValidationResult.Failed("header")
            }
            if (disclaimer.isNullOrEmpty()) {
                return MmdpDocumentValidation.ValidationResult.Failed("disclaimer")
            }
            if (existingPassesHeader.isNullOrEmpty()) {
                return MmdpDocumentValidation.ValidationResult.Failed("existingPassesHeader")
            }
            if (everyoneAlreadyHasPassesTitle.isNullOrEmpty()) {
                return MmdpDocumentValidation.ValidationResult.Failed("everyoneAlreadyHasPassesTitle")
            }
            if (everyoneAlreadyHasPassesMessage.isNullOrEmpty()) {
                return MmdpDocumentValidation.ValidationResult.Failed("everyoneAlreadyHasPassesMessage")
            }
            return MmdpDocumentValidation.ValidationResult.Successful
        }
    }

    override fun isValid(): MmdpDocumentValidation.ValidationResult {
        // A null or absent "copy" object yields Failed("mmdpCopy") instead of success.
        return mmdpCopy?.isValid() ?: MmdpDocumentValidation.ValidationResult.Failed("mmdpCopy")
    }
}
