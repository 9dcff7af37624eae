/*
 * Validates a CMS document parsed from JSON with Gson. The outer check fails when "copy" is
 * absent, and otherwise defers to the copy's own check.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation

data class MmdpDocumentCommon(
    @SerializedName("copy")
    val mmdpCopy: MmdpCopy?
) : MmdpDocumentValidation {

    data class MmdpCopy(
        val changeDesignButton: String?,
        val changeDesignButtonTitleAccessibility: String?,
        val lastUpdated: String?
    ) : MmdpDocumentValidation {

        override fun isValid(): MmdpDocumentValidation.ValidationResult {
            // isNullOrEmpty rejects both null and "", so an empty button label fails.
            return if (!changeDesignButton.isNullOrEmpty()) {
                MmdpDocumentValidation.ValidationResult.Successful
            } else {
                // Only this field is required. The accessibility title and lastUpdated may be
                // missing.
                MmdpDocumentValidation.ValidationResult.Failed(listOf("changeDesignButton"))
            }
        }
    }

    /**
     * Gson leaves mmdpCopy null when the JSON lacks "copy", which yields Failed.
     */
    override fun isValid(): MmdpDocumentValidation.ValidationResult =
        mmdpCopy?.isValid() ?: MmdpDocumentValidation.ValidationResult.Failed("mmdpCopy")
}
