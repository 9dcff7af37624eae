/*
 * Holds a legal title and a list of heading and paragraph pairs, checked as a document.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

class RawLegalDetailsContent(
    val title: String?,
    val copy: List<RawLegalCopy>?
) : MagicAccessDocumentValidation {

    override fun isValid(): MagicAccessDocumentValidation.ValidationResult =
        when {
            // Fails when copy is null, empty, or every entry lacks a heading or paragraph. One
            // complete pair is enough to pass, and title is not checked.
            copy.isNullOrEmpty() || copy.all { it.heading.isNullOrEmpty() || it.paragraph.isNullOrEmpty() } ->
                MagicAccessDocumentValidation.ValidationResult.Failed("copy")
            else -> MagicAccessDocumentValidation.ValidationResult.Successful
        }

    data class RawLegalCopy(
        val heading: String?,
        val paragraph: String?
    )
}
