/*
 * Loads the collectables UI configuration from a JSON file in local storage and turns it into
 * domain objects. getCollectableConfig reads the file through LocalFileUtils and parses it with
 * Gson into the CollectablesUIConfigs response model. It then copies each section, and each
 * collectable within it, field by field into CollectableSection and Collectable, keeping list
 * order. A missing or blank file, and any parse error, is thrown to the caller rather than
 * replaced by a default.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.domain.entity.Collectable
import com.evtetec.commerce.hkdlcommercelib.domain.entity.CollectableConfig
import com.evtetec.commerce.hkdlcommercelib.domain.entity.CollectableSection
import com.evtetec.commerce.hkdlcommercelib.models.responses.CollectablesUIConfigs
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class LocalCollectableDataSource @Inject constructor(private val applicationContext: Context) {
    fun getCollectableConfig(): CollectableConfig {
        val jsonString =
            LocalFileUtils.readFile(
                applicationContext,
                HKDLCommonResourceManager.ResourcePath.COLLECTABLES_UI_CONFIGS
            )
        // A missing file (null) and an empty or whitespace-only file are treated alike and
        // reported as IllegalArgumentException before any parsing starts.
        if (jsonString.isNullOrBlank()) {
            throw IllegalArgumentException("Empty JSON")
        }
        try {
            val gsonType: Type = object : TypeToken<CollectablesUIConfigs>() {}.type
            val gson = GsonBuilder().create()
            val collectablesUIConfigs: CollectablesUIConfigs = gson.fromJson(jsonString, gsonType)
            // Both map calls keep the source order, and displayOrder, isVisible and isAvailable
            // are copied but not applied, so sorting and filtering are left to whoever consumes
            // the CollectableConfig.
            val collectableSectionList = collectablesUIConfigs.sections.map { collectableSection ->
                val collectableList = collectableSection.collectables.map { collectable ->
                    Collectable(
                        collectableId = collectable.collectableId,
                        title = collectable.title,
                        imageUrl = collectable.imageUrl,
                        howToCollect = collectable.howToCollect,
                        displayOrder = collectable.displayOrder,
                        isVisible = collectable.isVisible,
                        isAvailable = collectable.isAvailable,
                        scope = collectable.scope
                    )
                }
                CollectableSection(
                    title = collectableSection.title,
                    cardImageUrl = collectableSection.cardImageUrl,
                    detailImageUrl = collectableSection.detailImageUrl,
                    description = collectableSection.description,
                    displayOrder = collectableSection.displayOrder,
                    isVisible = collectableSection.isVisible,
                    isAvailable = collectableSection.isAvailable,
                    scope = collectableSection.scope,
                    actionLink = collectableSection.actionLink,
                    requestLogin = collectableSection.requestLogin,
                    collectables = collectableList
                )
            }
            // The returned config wraps only the mapped section list, and no other field is set
            // here.
            return CollectableConfig(
                sections = collectableSectionList
            )
        } catch (e: Exception) {
            e.localizedMessage
            // The exception is rethrown unchanged, so callers receive the original exception type
            // and stack trace.
            throw e
        }
    }
}
