/*
 * Validates one text entry used in CMS screen lists. It passes only when text is non-null and
 * non-empty; textAccessibility is ignored.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

data class MmdpDocumentListItem(
    val text: String?,
    val textAccessibility: String?
) : MmdpDocumentValidation {

    override fun isValid(): ValidationResult {
        return when {
            text.isNullOrEmpty() -> ValidationResult.Failed("text")
            else -> ValidationResult.Successful
        }
    }
}
