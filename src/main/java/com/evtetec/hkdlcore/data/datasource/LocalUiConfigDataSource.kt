/*
 * Loads the one-platform UI config from a fixed local resource path. LocalFileUtils reads the
 * file's text and Gson turns it into an OnePlatformUiConfig. There is no fallback when the file
 * holds nothing.
 */
package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import com.evtetec.hkdlcore.data.model.OnePlatformUiConfig
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class LocalUiConfigDataSource @Inject constructor(private val context: Context) {

    /*
    * This function is use to read one-platform JSON file from local folder
    * Return OnePlatformUiConfig which is one-platform config object
    */
    fun getOnePlatformConfigJsonFromFileStorage(): OnePlatformUiConfig {
        val jsonString = LocalFileUtils.readFile(context, HKDLCommonResourceManager.ResourcePath.ONE_PLATFORM_UI_CONFIG)
        // A null or whitespace-only read, e.g. "   ", throws IllegalArgumentException instead of
        // handing Gson nothing to parse.
        if (jsonString.isNullOrBlank()) {
            throw IllegalArgumentException("Empty JSON")
        } else {
            val type = object : TypeToken<OnePlatformUiConfig>() {}.type
            // Each call builds a new Gson; the TypeToken passes the full target type to fromJson.
            return GsonBuilder().create().fromJson(jsonString, type)
        }
    }
}
