package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import com.evtetec.hkdlcore.data.model.PoiLocationConfig
import com.evtetec.hkdlcore.utilities.LocalFileUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

/*
* LocalPoiLocationConfigDataSource is a local data source class
* it would handle all the data interaction in the data layer
*/
@Instrumented
class LocalPoiLocationConfigDataSource @Inject constructor(private val context: Context) {

    /*
    * This function is use to read poi-config JSON file from local folder
    * Return PoiLocationConfig which is POI config object
    */
    fun getPoiLocationConfigJsonFromFileStorage(url: String): PoiLocationConfig {
        val jsonString = LocalFileUtils.readFile(context, url)
        // Null, empty or whitespace-only content throws here, because Gson returns null for empty
        // input.
        if (jsonString.isNullOrBlank()) {
            throw IllegalArgumentException("Empty JSON")
        }
        val type = object : TypeToken<PoiLocationConfig>() {}.type
        // Malformed JSON makes Gson throw; a new Gson instance is built on each call.
        return GsonBuilder().create().fromJson(jsonString, type)
    }
}
