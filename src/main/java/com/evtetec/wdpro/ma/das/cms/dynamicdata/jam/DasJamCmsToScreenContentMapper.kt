/*
 * Converts a JamDocument from the CMS into the DasJamScreenContent model used by the Jam conflict
 * screen. A single map call builds it. It looks up the resolved-state icon in the injected asset
 * cache, turns each conflict-type entry into title and description text, and defaults the remove
 * button style. It also pairs each copy string with its accessibility text. The mapper keeps no
 * state apart from the cache.
 */
package com.evtetec.wdpro.ma.das.cms.dynamicdata.jam

import com.evtetec.wdpro.ma.das.cms.R
import com.evtetec.wdpro.ma.das.cms.dynamicdata.DasCMSDocument
import com.evtetec.wdpro.ma.das.cms.dynamicdata.JamDocument
import com.evtetec.wdpro.ma.support.assets.MAAssetType
import com.evtetec.wdpro.ma.support.assets.cache.MAAssetCache
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility
import com.evtetec.wdpro.ma.support.core.common.TextWithAccessibility.Companion.toAccessibilityText
import com.evtetec.wdpro.ma.support.core.graphics.MAColorType
import com.evtetec.wdpro.ma.support.core.mappers.ModelMapper
import com.evtetec.wdpro.ma.support.images.MAImageAssetType
import javax.inject.Inject

class DasJamCmsToScreenContentMapper @Inject constructor(
    private val assetCache: MAAssetCache<DasCMSDocument>,
) : ModelMapper<JamDocument, DasJamScreenContent> {

    override fun map(input: JamDocument): DasJamScreenContent {
        // If the document has no asset id, or the cache returns null for that id, the icon falls
        // back to a built-in white glyph icon.
        val guestSetIcon = input.conflictsResolvedAssetId
            ?.let { assetCache.get(it) }
            ?: MAAssetType.MAImageAsset(imageType = MAImageAssetType.MAPeptasiaIcon("\uE241", colorType = MAColorType.MAResourceColor(R.color.white)))

        // Keys are kept as they are. A null entry value gives empty title and description strings
        // rather than being dropped, and a null map gives an empty map.
        val data = input.conflictTypes?.mapValues {
            DasJamScreenContent.JamConflictTypeDetailsContent(
                title = TextWithAccessibility(it.value?.title.orEmpty(), it.value?.titleAccessibility.orEmpty()),
                description = TextWithAccessibility(it.value?.description.orEmpty(), it.value?.descriptionAccessibility.orEmpty()),
                resolutions = emptyList(), // Resolutions are not mapped from the CMS document
            )
        }.orEmpty()

        // A missing style becomes "secondary". The return statement then uppercases it, so the
        // screen receives "SECONDARY", and a style of "primary" would arrive as "PRIMARY".
        val removeButtonStyle = input.removeButtonStyle
            ?: "secondary"

        // Each accessibility string passes through takeIf, so an empty one is passed as null, the
        // same as a missing one.
        return DasJamScreenContent(
            pageTitle = toAccessibilityText(
                text = input.pageTitle,
                accessibilityText = input.pageTitleAccessibility?.takeIf { it.isNotEmpty() },
            ),
            conflictTypes = data,
            removeButtonCTA = toAccessibilityText(
                text = input.removeButtonCTA,
                accessibilityText = input.removeButtonCTAAccessibility?.takeIf { it.isNotEmpty() },
            ),
            removeButtonStyle = removeButtonStyle.uppercase(),
            conflictsResolvedState = DasJamScreenContent.JamConflictsResolvedStateContent(
                screenTitle = toAccessibilityText(
                    text = input.conflictsResolvedPageTitle,
                    accessibilityText = input.conflictsResolvedPageTitleAccessibility?.takeIf { it.isNotEmpty() },
                ),
                sectionTitle = toAccessibilityText(
                    text = input.conflictsResolvedSectionTitle,
                    accessibilityText = input.conflictsResolvedSectionTitleAccessibility?.takeIf { it.isNotEmpty() },
                ),
                guestSetIcon = guestSetIcon,
                continueCta = toAccessibilityText(
                    text = input.continueCTA,
                    accessibilityText = input.continueCTAAccessibility?.takeIf { it.isNotEmpty() },
                ),
            ),
            deadEndCTA = toAccessibilityText(
                text = input.deadEndCTA,
                accessibilityText = input.deadEndCTAAccessibility?.takeIf { it.isNotEmpty() },
            ),
        )
    }
}
