/*
 * Media asset reference that is valid only when id, urlTemplate and type are all non-empty. As a
 * plain class rather than a data class, it compares by identity.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation
import com.evtetec.wdpro.mmdp.data.common.couchbase.MmdpDocumentValidation.ValidationResult

class MmdpDocumentMediaAsset(
    val id: String?,
    val urlTemplate: String?,
    val type: String?
) : MmdpDocumentValidation {

    override fun isValid(): ValidationResult {
        // Fields are checked in order, so with id and urlTemplate set, an empty type yields
        // Failed("type").
        return when {
            id.isNullOrEmpty() -> ValidationResult.Failed("id")
            urlTemplate.isNullOrEmpty() -> ValidationResult.Failed("urlTemplate")
            type.isNullOrEmpty() -> ValidationResult.Failed("type")
            else -> ValidationResult.Successful
        }
    }
}
