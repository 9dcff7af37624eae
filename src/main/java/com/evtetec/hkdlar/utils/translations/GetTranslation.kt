/*
 * Callable that downloads native_translations.json from the given base URL synchronously and
 * parses it with Gson; network and parse errors propagate to the caller.
 */
package com.evtetec.hkdlar.utils.translations

import com.google.gson.Gson
import java.net.URL
import java.util.concurrent.Callable

class GetTranslation(private val baseURL: String, private val gson: Gson) : Callable<HKDLARTranslations> {

    override fun call(): HKDLARTranslations {
        val jsonData = URL("$baseURL/native_translations.json").readText()
        return gson.fromJson(jsonData, HKDLARTranslations::class.java)
    }
}
