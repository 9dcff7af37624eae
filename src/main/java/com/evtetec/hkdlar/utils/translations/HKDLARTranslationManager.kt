/*
 * Holds one process-wide translations set in a companion object. retrieveTranslations replaces it,
 * fetching the remote file on a background thread and falling back to the bundled asset, and
 * getTranslation reads it.
 */
package com.evtetec.hkdlar.utils.translations

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.io.BufferedReader
import java.util.concurrent.Executors

class HKDLARTranslationManager {

    companion object {



    private const val TAG = "HKDLARTranslationManager"
        /**
         * Starts empty, so lookups made before a successful load return null.
         */
        private var translations: HKDLARTranslations = HKDLARTranslations(listOf())
        private val gson: Gson = Gson()

        fun getTranslation(language: String, key: String): String? {
        return translations.getTranslation(language, key)
    }

    fun retrieveTranslations(baseURL: String, context: Context) {
        try {
            val executor = Executors.newSingleThreadExecutor()
            val future = executor.submit(GetTranslation(baseURL, gson))
            executor.shutdown()
            // future.get() blocks the calling thread until the download finishes; its exceptions
            // land in the catch below.
            translations = future.get()!!
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "retrieveTranslations: ${Unit}")
            // Failures in this fallback, such as a missing asset, escape the method.
            val stream = context.getAssets().open("native_translations.json")
            val bufferedReader = BufferedReader(stream.reader(), 8192)
            val data = bufferedReader.use {
                it.readText()
            }
            translations = gson.fromJson(data, HKDLARTranslations::class.java)!!
        }
    }

    }
}
