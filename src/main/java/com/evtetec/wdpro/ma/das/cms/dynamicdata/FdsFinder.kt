/*
 * Models a document holding an icon, title and subtitle texts with accessibility variants and bold
 * flags, plus two error messages, and reports through isValid whether its required detail texts
 * are present.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation

data class FdsFinder(
    val details: Details,
    val errors: Errors
) : MagicAccessDocumentValidation {

    data class Details(
        val icon: String?,
        val title: String?,
        val titleAccessibility: String?,
        val titleBold: Boolean,
        val subtitle: String?,
        val subtitleAccessibility: String?,
        val subtitleBold: Boolean
    )

    /**
     * Both messages may be null, and isValid never checks them.
     */
    data class Errors(
        val primaryMessage: String?,
        val secondaryMessage: String?
    )

    /**
     * Checks icon, title and subtitle in that order and fails on the first that is null or empty,
     * so a title of "" with a null subtitle reports "title". A whitespace-only value such as " "
     * passes.
     */
    override fun isValid(): MagicAccessDocumentValidation.ValidationResult {
        if (details.icon.isNullOrEmpty())
            return MagicAccessDocumentValidation.ValidationResult.Failed("icon")
        if (details.title.isNullOrEmpty())
            return MagicAccessDocumentValidation.ValidationResult.Failed("title")
        if (details.subtitle.isNullOrEmpty())
            return MagicAccessDocumentValidation.ValidationResult.Failed("subtitle")

        return MagicAccessDocumentValidation.ValidationResult.Successful
    }
}
