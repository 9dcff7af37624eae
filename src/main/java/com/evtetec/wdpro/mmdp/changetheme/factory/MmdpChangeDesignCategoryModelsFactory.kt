/*
 * Turns pass theme categories into adapter rows for a design picker, working on the default
 * dispatcher. Categories are sorted by rank. Each category is kept only if it holds the initial
 * design, is active, or the override flag is set. Its themes are then filtered and mapped to cards
 * with positional accessibility text, and the card matching the initial design id is passed back
 * through a callback as it is built.
 */
package com.evtetec.wdpro.mmdp.changetheme.factory

import android.graphics.drawable.Drawable
import com.evtetec.wdpro.commons.adapter.AdapterItem
import com.evtetec.wdpro.ma.coroutines.MADispatchers
import com.evtetec.wdpro.mmdp.changetheme.adapter.ThemeCategoryListDelegate
import com.evtetec.wdpro.mmdp.changetheme.di.MmdpOverrideIsActive
import com.evtetec.wdpro.mmdp.changetheme.model.ThemeCardModel
import com.evtetec.wdpro.mmdp.data.model.themes.MmdpPassThemeCategory
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.withContext

class MmdpChangeDesignCategoryModelsFactory @Inject constructor(
    @Named("PASS_DESIGN_PLACEHOLDER_DRAWABLE") private val placeholderDrawable: Drawable,
    @MmdpOverrideIsActive private val overrideIsActiveFlag: Boolean,
    private val coroutineDispatchers: MADispatchers
) {
    /**
     * Builds spoken text such as "Castle , Checked, 2 of 5". A null name is interpolated as the
     * literal text "null".
     */
    private fun designContentDescriptionHandler(themeName: String?, isSelected: Boolean,
                                        currentDesignIndex: Int, totalDesigns: Int): String {
        return if (isSelected)
            "$themeName , Checked, $currentDesignIndex of $totalDesigns"
        else
            "$themeName , Unchecked, $currentDesignIndex of $totalDesigns"
    }


    /**
     * Returns only non-null category models. The callback fires for every card whose id equals
     * initialDesignId, so it runs more than once if several categories hold that theme.
     */
    internal suspend fun transformPassDesignCategories(
        themeCategoryList: List<MmdpPassThemeCategory>,
        initialDesignId: String?,
        selectedDesignUpdateTask: (ThemeCardModel) -> Unit
    ): List<AdapterItem?> = withContext(coroutineDispatchers.defaultDispatcher) {
        val categoryAdapterModels = mutableListOf<AdapterItem?>()
        themeCategoryList
            .sortedBy { category -> category.rank }
            .forEach { category ->
                val selectedThemeIsInCategory =
                    category.themes.any { theme -> initialDesignId == theme.themeId }

                // An inactive category survives only when it contains the initial design or the
                // override flag is on.
                val validCategoryAdapterModel =
                    if (selectedThemeIsInCategory || category.isActive || overrideIsActiveFlag) {

                        // With the override, every theme is kept. Otherwise an active category
                        // keeps its active themes plus the selected one, and an inactive category
                        // that holds the selection keeps only that selected theme.
                        val themes =  if (overrideIsActiveFlag) category.themes else category.themes.filter { theme ->
                            if (category.isActive || !selectedThemeIsInCategory) {
                                theme.isActive || initialDesignId == theme.themeId
                            }
                            else {
                                initialDesignId == theme.themeId
                            }
                        }

                        // Counted after filtering, so positions reflect only the visible cards.
                        // For example, 3 kept out of 7 gives "1 of 3" through "3 of 3".
                        val totalDesigns : Int = themes.size

                        // A category whose filter leaves no themes is dropped rather than shown
                        // empty.
                        if (themes.isNotEmpty()) {
                            ThemeCategoryListDelegate.Model(
                                categoryName = category.accessibilityText,
                                listOfThemes = themes.mapIndexed { index, designTheme  ->
                                    val currentDesignIndex : Int = index + 1
                                    // Both the checked and unchecked descriptions are precomputed
                                    // for each card, using the 1-based index.
                                    ThemeCardModel(
                                        themeId = designTheme.themeId,
                                        imageHolder = designTheme.themeAsset.imageHolder,
                                        placeholderDrawable = placeholderDrawable,
                                        selected = initialDesignId == designTheme.themeId,
                                        selectedContentDescription = designContentDescriptionHandler(designTheme.name.accessibilityText, true, currentDesignIndex, totalDesigns),
                                        unselectedContentDescription = designContentDescriptionHandler(designTheme.name.accessibilityText, false, currentDesignIndex, totalDesigns)
                                    ).apply {
                                        // Hands the preselected card to the caller during
                                        // construction, before the list is returned.
                                        if (initialDesignId == designTheme.themeId) {
                                            selectedDesignUpdateTask(this)
                                        }
                                    }
                                }.toMutableList()
                            )
                        } else null
                    } else null
                validCategoryAdapterModel?.let(categoryAdapterModels::add)
            }
        categoryAdapterModels
    }
}
