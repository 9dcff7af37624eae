/*
 * Gson-mapped modal card-selection screen document whose validity depends entirely on its "copy"
 * block. The screen returns MmdpCopy's result, and the copy requires only a non-empty
 * call-to-action label.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.google.gson.annotations.SerializedName
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

data class MmdpDocumentModalCardSelectionScreen(
    @field:SerializedName("copy") val mmdpCopy: MmdpCopy?
) : MmdpDocumentValidation {

    override fun isValid(): ValidationResult {
        // A missing "copy" object fails as "mmdpCopy"; otherwise the copy's own result is passed
        // through unchanged.
        return mmdpCopy?.isValid() ?: ValidationResult.Failed("mmdpCopy")
    }

    data class MmdpCopy(
        val title: String?,
        val titleAccessibility: String?,
        val ctaButton: String?,
        val ctaButtonAccessibility: String?
    ) : MmdpDocumentValidation {

        override fun isValid(): ValidationResult {
            return when {
                // Only ctaButton is required, so a null or empty title still gives Successful.
                ctaButton.isNullOrEmpty() -> ValidationResult.Failed("ctaButton")
                else -> ValidationResult.Successful
            }
        }
    }
}
