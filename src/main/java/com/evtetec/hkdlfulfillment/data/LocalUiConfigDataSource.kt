/*
 * Reads the one-platform UI configuration file through LocalFileUtils using the injected Context,
 * then parses it with Gson into a FulfillmentOnePlatformUiConfig. Nothing is cached, so each call
 * reads and parses the file again.
 */
package com.evtetec.hkdlfulfillment.data

import android.content.Context
import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.evtetec.hkdlfulfillment.model.FulfillmentOnePlatformUiConfig
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class LocalUiConfigDataSource @Inject constructor(
    private val appContext: Context
) {
    fun loadUiConfig(): FulfillmentOnePlatformUiConfig {
        val jsonString = LocalFileUtils.readFile(
            appContext,
            HKDLCommonResourceManager.ResourcePath.ONE_PLATFORM_UI_CONFIG
        )
        // A null or whitespace-only read fails fast with IllegalArgumentException, so Gson only
        // ever receives non-blank text.
        if (jsonString.isNullOrBlank()) {
            throw IllegalArgumentException("Empty JSON")
        }
        val typeToken = object : TypeToken<FulfillmentOnePlatformUiConfig>() {}
        // A fresh default Gson is built per call, and any parse error from malformed JSON
        // propagates to the caller.
        return GsonInstrumentation.fromJson(GsonBuilder().create(), jsonString, typeToken.type)
    }
}
