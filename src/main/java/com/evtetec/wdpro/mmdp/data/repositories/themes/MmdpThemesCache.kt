/*
 * Turns CMS affiliation documents into pass theme categories and themes, and keeps the latest
 * result for lookups by theme id or affiliation. Each refresh first refreshes the visibility
 * configuration, then maps each affiliation's cards to themes. Malformed cards are dropped and
 * hidden themes are filtered out, and the id map is rebuilt from whatever themes the categories
 * kept. Both cached fields are swapped whole inside the synchronized refresh and read without a
 * lock, so until the first refresh every lookup returns empty or null.
 */
package com.evtetec.wdpro.mmdp.data.repositories.themes

import android.graphics.Color
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentAffiliation
import com.evtetec.wdpro.mmdp.data.dynamic_data.exception.MmdpThemeMappingException
import com.evtetec.wdpro.mmdp.data.model.common.MmdpImageHolder
import com.evtetec.wdpro.mmdp.data.model.content.MmdpAccessibilityText
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassTheme
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassThemeAsset
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassThemeCategory
import com.evtetec.wdpro.mmdp.data.utils.AssetUrlHelper
import app.tracking.CrashHelper

/**
 * Utility class that manages the theme information in the app
 */
class MmdpThemesCache(
    private val assetUrlHelper: AssetUrlHelper,
    private val crashHelper: CrashHelper,
    private val visibleThemeConfiguration: MmdpThemeVisibilityConfiguration
) {

    @Volatile
    private var themeCategories = emptyList<MmdpPassThemeCategory>()

    /**
     * Holds only themes kept in some category, so a hidden theme, or one whose category was
     * dropped, gives null from getThemeById.
     */
    @Volatile
    private var idToThemeMap = emptyMap<String, MmdpPassTheme>()

    companion object {
        // Only the text after the last separator of a category id is compared. For example,
        // "x.y.parks" matches the affiliation "parks".
        private const val AFFILIATION_CATEGORY_SEPARATOR = "."
    }

    /**
     * Maps a list of affiliation documents to a list of category objects
     */
    private fun mapToCategories(affiliations: List<MmdpDocumentAffiliation>): List<MmdpPassThemeCategory> {
        // The rank is the affiliation's index in the input list, so dropped entries leave gaps. If
        // the second of three affiliations is dropped, the ranks are 0 and 2. An affiliation is
        // dropped when its name is null, it has no cards, or none of its themes is visible. A null
        // isActive counts as false.
        return affiliations.foldIndexed(mutableListOf<MmdpPassThemeCategory>()) { index, list, affiliation ->
            val category = affiliation.affiliation?.let { affiliationName ->
                MmdpAccessibilityText.toAccessibilityText(
                    affiliation.title,
                    affiliation.titleAccessibility
                ).let { title ->
                    mapToThemes(affiliation)?.filter { theme -> theme.isVisible }?.takeUnless { it.isEmpty() }
                        ?.let { themes ->
                            MmdpPassThemeCategory(
                                affiliation = affiliationName,
                                accessibilityText = title,
                                rank = index,
                                themes = themes,
                                isActive = affiliation.isActive ?: false
                            )
                        }
                }
            }

            if (category != null) {
                list.add(category)
            }

            // distinctBy keeps the first category for each affiliationCategoryId and discards any
            // later one.
            list
        }.distinctBy { it.affiliationCategoryId }
    }

    /**
     * Maps an affiliation document to a list of theme objects
     */
    private fun mapToThemes(affiliation: MmdpDocumentAffiliation): List<MmdpPassTheme>? {
        // Returns null when the affiliation has no cards list. A theme's rank is its card's index,
        // so skipped cards leave gaps, just as categories do.
        return affiliation.cards?.foldIndexed(mutableListOf<MmdpPassTheme>()) { index, list, card ->
            val theme = run mapTheme@{
                // A card missing its theme id or analytics id is recorded as a handled exception
                // and skipped, not thrown.
                val themeId = card.themeId?.trim()
                val analyticsId = card.analyticsId?.trim()
                if (themeId == null || analyticsId == null) {
                    crashHelper.recordHandledException(MmdpThemeMappingException())
                    return@mapTheme null
                }
                val title = MmdpAccessibilityText.toAccessibilityText(
                    card.name?.trim(),
                    card.nameAccessibility
                )
                // Any exception from parsing the bar color is recorded and the card is skipped, so
                // one bad color drops only that theme.
                val color = try {
                    Color.parseColor(card.barHexColor?.trim())
                } catch (e: Exception) {
                    crashHelper.recordHandledException(MmdpThemeMappingException(e.message))
                    return@mapTheme null
                }
                val media = card.media
                if (media.isNullOrEmpty()) {
                    crashHelper.recordHandledException(MmdpThemeMappingException())
                    return@mapTheme null
                }
                // Only the first media item is used; the rest are ignored.
                val asset = media.first()
                val assetType = asset.type
                // Without an asset type the helper falls back to its default type
                val imageUrl = if (assetType != null) {
                    assetUrlHelper.modifyUrlBasedOnDPIAndType(asset.urlTemplate?.trim(), assetType)
                } else {
                    assetUrlHelper.modifyUrlBasedOnDPIAndType(asset.urlTemplate?.trim())
                }
                val themeAsset = MmdpPassThemeAsset(
                    MmdpImageHolder(imageUrl),
                    color = color
                )
                // Visibility comes from the configuration, which refresh reloads just before
                // mapping.
                MmdpPassTheme(
                    themeId = themeId,
                    assetId = analyticsId,
                    name = title,
                    rank = index,
                    themeAsset = themeAsset,
                    isVisible = visibleThemeConfiguration.isVisible(themeId),
                    isActive = card.isActive ?: false
                )
            }

            if (theme != null) {
                list.add(theme)
            }

            list
        }
    }

    /**
     * All category objects
     */
    val categories: List<MmdpPassThemeCategory>
        get() = this.themeCategories

    /**
     * Gets the categories whose last affiliation segment is one of the given affiliations
     */
    fun getCategoriesByAffiliations(affiliations: Set<String>): List<MmdpPassThemeCategory> {
        // Categories keep their cached order. An empty set returns an empty list.
        return themeCategories.filter {
            affiliations.contains(it.affiliationCategoryId.split(AFFILIATION_CATEGORY_SEPARATOR).last())
        }
    }

    /**
     * Gets the theme for a particular theme id
     */
    fun getThemeById(themeId: String) : MmdpPassTheme? {
        return this.idToThemeMap[themeId]
    }

    /**
     * All theme objects
     */
    val themes: List<MmdpPassTheme>
        get() = this.idToThemeMap.values.toList()

    /**
     * Refreshes the data
     */
    @Synchronized
    fun refresh(affiliations: List<MmdpDocumentAffiliation>) {
        // This must run before mapToCategories, because each theme's isVisible is read during
        // mapping.
        this.visibleThemeConfiguration.refresh()
        this.themeCategories = this.mapToCategories(affiliations)
        val list = this.themeCategories.flatMap { it.themes }
        // If the same theme id appears in more than one category, associateBy keeps the last one.
        this.idToThemeMap = list.associateBy { it.themeId }
    }
}
