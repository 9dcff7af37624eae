package com.evtetec.wdpro.ma.das.cms.dynamicdata.jam

import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.hyperion.button.MAHyperionButton

/**
 * Content for the Jam conflict review screen
 * @param pageTitle Page title
 * @param conflictTypes Details for each type of conflict
 * @param removeButtonCTA Button to remove conflicts
 * @param removeButtonStyle Style of the remove button
 * @param conflictsResolvedState Content for the state when all conflicts are resolved
 * @param deadEndCTA CTA for the dead end screen
 */
data class DasJamScreenContent(
    val pageTitle: TextWithAccessibility,
    val conflictTypes: Map<String, JamConflictTypeDetailsContent>,
    val removeButtonCTA: TextWithAccessibility,
    val removeButtonStyle: String,
    val conflictsResolvedState: JamConflictsResolvedStateContent,
    val deadEndCTA: TextWithAccessibility,
) {
    /**
     * guestSetIcon is never null, because the mapper supplies a fallback icon when the CMS asset
     * is missing.
     */
    data class JamConflictsResolvedStateContent(
        val screenTitle: TextWithAccessibility,
        val sectionTitle: TextWithAccessibility,
        val guestSetIcon: MAAssetType,
        val continueCta: TextWithAccessibility,
    )

    /**
     * Title and description may hold empty strings when the CMS entry lacks them. resolutions is
     * always empty when built by DasJamCmsToScreenContentMapper.
     */
    data class JamConflictTypeDetailsContent(
        val title: TextWithAccessibility,
        val description: TextWithAccessibility,
        val resolutions: List<JamConflictResolutionContent>,
    )

    data class JamConflictResolutionContent(
        val type: Unit,
        val ctaCopy: TextWithAccessibility,
        val ctaStyle: MAHyperionButton.Style,
    )
}
