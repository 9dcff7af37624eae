/*
 * Stores a single GeneralPreferences value as unencrypted JSON under one fixed key. get requests
 * that key with a null default, and save writes to the same key through the inherited save.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.content.Context
import com.google.gson.Gson
import java.lang.ref.WeakReference
import javax.inject.Inject

class LocationRegionsGeneralPrefs @Inject constructor(
        appContext: WeakReference<Context>,
        gson: Gson
) : SharedPrefs<GeneralPreferences>(appContext, gson) {

    companion object {
        private const val GENERAL_PREFERENCES = "GENERAL_PREFERENCES"
    }

    suspend fun get(): GeneralPreferences? = load(GENERAL_PREFERENCES, null, GeneralPreferences::class.java)

    /**
     * An overload with a fixed key around the inherited save, so callers cannot write general
     * preferences under another key.
     */
    fun save(generalPreferences: GeneralPreferences) {
        save(GENERAL_PREFERENCES, generalPreferences)
    }
}
