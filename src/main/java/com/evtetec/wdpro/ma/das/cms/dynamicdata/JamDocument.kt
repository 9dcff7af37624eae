/*
 * Holds the page copy for the conflict-resolution screens, grouped by conflict type with a list of
 * resolution options for each type. isValid reports the first required field that is missing or
 * empty.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata

import com.evtetec.wdpro.ma.support.couchbase.MagicAccessDocumentValidation
import conflict.ConflictResolutionType

data class JamDocument(
    val pageTitle: String?,
    val pageTitleAccessibility: String?,
    val conflictTypes: Map<String, JamConflictTypeDetailsDocument>?,
    val removeButtonCTA: String?,
    val removeButtonCTAAccessibility: String?,
    val removeButtonStyle: String?,
    val conflictsResolvedPageTitle: String?,
    val conflictsResolvedPageTitleAccessibility: String?,
    val conflictsResolvedSectionTitle: String?,
    val conflictsResolvedSectionTitleAccessibility: String?,
    val conflictsResolvedAssetId: String?,
    val deadEndCTA: String?,
    val deadEndCTAAccessibility: String?,
    val continueCTA: String?,
    val continueCTAAccessibility: String?
) : MagicAccessDocumentValidation {
    /**
     * Checks run in a fixed order and stop at the first failure, so a document lacking both
     * conflictTypes and continueCTA reports only conflictTypes. All other fields, including the
     * accessibility text, may stay null.
     */
    override fun isValid(): MagicAccessDocumentValidation.ValidationResult {
        // An empty map fails the same as null, and the entries themselves are not inspected.
        if (conflictTypes.isNullOrEmpty()) {
            return MagicAccessDocumentValidation.ValidationResult.Failed("conflictTypes")
        }
        if (removeButtonCTA.isNullOrEmpty()) {
            return MagicAccessDocumentValidation.ValidationResult.Failed("removeButtonCTA")
        }
        if (continueCTA.isNullOrEmpty()) {
            return MagicAccessDocumentValidation.ValidationResult.Failed("continueCTA")
        }
        return MagicAccessDocumentValidation.ValidationResult.Successful
    }

    /**
     * Copy for one conflict type. Every field is nullable and isValid checks none of them.
     */
    data class JamConflictTypeDetailsDocument(
        val title: String?,
        val titleAccessibility: String?,
        val description: String?,
        val descriptionAccessibility: String?,
        val resolutions: List<JamConflictResolutionDocument>?
    )

    data class JamConflictResolutionDocument(
        val type: ConflictResolutionType?,
        val ctaCopy: String?,
        val ctaCopyAccessibility: String?,
        val ctaStyle: String?
    )
}
