/*
 * Loads the one-platform UI configuration from a JSON file in local storage and parses it with
 * Gson into OnePlatformUiConfig, giving no default when reading or parsing fails.
 */
package com.evtetec.commerce.hkdlcommercelib.data.datasource

import android.content.Context
import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformUiConfig
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject

class LocalUiConfigDataSource @Inject constructor(private val context: Context) {
    fun getOnePlatformConfigJsonFromFileStorage(): OnePlatformUiConfig {
        val jsonString = LocalFileUtils.readFile(context, HKDLCommonResourceManager.ResourcePath.ONE_PLATFORM_UI_CONFIG)
        // Null or blank file content raises IllegalArgumentException, and malformed JSON surfaces
        // directly as the exception thrown by fromJson.
        if (jsonString.isNullOrBlank()) {
            throw IllegalArgumentException("Empty JSON")
        }
        val gsonType: Type = object : TypeToken<OnePlatformUiConfig>() {}.type
        val gsonBuilder = GsonBuilder()
        return gsonBuilder.create().fromJson(jsonString, gsonType)
    }
}
