/*
 * Holds a banner's title and message and checks that at least one of them carries text.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation

data class MmdpDocumentErrorBanner(
    val title: String?,
    val message: String?,
) : MmdpDocumentValidation {
    override fun isValid(): MmdpDocumentValidation.ValidationResult =
        if (message.isNullOrEmpty() && title.isNullOrEmpty()) {
            MmdpDocumentValidation.ValidationResult.Failed(
                listOf("message", "title"),
            )
        } else {
            MmdpDocumentValidation.ValidationResult.Successful
        }
}
