/*
 * Holds nullable display strings for a document, with the JSON key "copy" mapped to mmdpCopy
 * through Gson, and checks them through MmdpDocumentValidation. The outer isValid hands off to the
 * nested MmdpCopy, so the document passes or fails on that copy alone, and MmdpEasterEgg takes no
 * part in validation.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation

data class MmdpDocumentEnrollPartySelection(
    @SerializedName("copy")
    val mmdpCopy: MmdpCopy?,
    val easterEgg: MmdpEasterEgg?,
) : MmdpDocumentValidation {
    override fun isValid(): MmdpDocumentValidation.ValidationResult {
        // A null copy fails with the field name "mmdpCopy"; otherwise the copy's own result is
        // returned unchanged.
        mmdpCopy?.let {
            return mmdpCopy.isValid()
        } ?: return MmdpDocumentValidation.ValidationResult.Failed("mmdpCopy")
    }

    data class MmdpCopy(
        val title: String?,
        val titleAccessibility: String?,
        val primaryGuestHeader: String?,
        val primaryGuestHeaderAccessibility: String?,
        val managedGuestsHeader: String?,
        val managedGuestsHeaderAccessibility: String?,
        val disclaimer: String?,
        val disclaimerAccessibility: String?,
        val maxPartySelectedGuestMessage: String?,
        val maxPartySelectedGuestMessageAccessibility: String?,
        val saveToPhoneButtonAccessibility: String?,
        val nfcDisabledDialogTitle: String?,
        val nfcDisabledDialogMessage: String?,
        val nfcDisabledDialogSettingsCta: String?,
        val nfcDisabledDialogCloseCta: String?,
    ) : MmdpDocumentValidation {
        override fun isValid(): MmdpDocumentValidation.ValidationResult {
            // Only the two headers are required, and empty strings count as missing; the checks
            // stop at the first failure, so with both headers absent only "primaryGuestHeader" is
            // reported.
            if (primaryGuestHeader.isNullOrEmpty()) {
                return MmdpDocumentValidation.ValidationResult.Failed("primaryGuestHeader")
            } else if (managedGuestsHeader.isNullOrEmpty()) {
                return MmdpDocumentValidation.ValidationResult.Failed("managedGuestsHeader")
            }
            return MmdpDocumentValidation.ValidationResult.Successful
        }
    }
    data class MmdpEasterEgg(
        val enabled: Boolean?,
        val jsonUrl: String?,
    )
}
