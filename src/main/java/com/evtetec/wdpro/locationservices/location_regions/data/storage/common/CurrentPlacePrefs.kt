/*
 * Stores the current place in shared preferences as JSON text inside a timestamped record under
 * one key. save serializes the CurrentPlace and then wraps it, so the place ends up as a JSON
 * string nested inside the record's own JSON. get returns that wrapper, and callers must parse
 * currentPlace themselves to get a CurrentPlace back.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.content.Context
import com.evtetec.wdpro.locationservices.location_core.geofence.model.CurrentPlace
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import java.lang.ref.WeakReference
import javax.inject.Inject

@Instrumented
class CurrentPlacePrefs @Inject constructor(
    appContext: WeakReference<Context>,
    gson: Gson
) : SharedPrefs<CurrentPlaceInfo>(appContext, gson) {

    companion object {
        private const val CURRENT_PLACE_CODE_KEY = "CURRENT_PLACE_CODE"
    }

    fun save(currentPlace: CurrentPlace) {
        val currentPlaceJson = Gson().toJson(currentPlace)
        save(CURRENT_PLACE_CODE_KEY, CurrentPlaceInfo(currentPlaceJson, System.currentTimeMillis()))
    }

    suspend fun get() = load(CURRENT_PLACE_CODE_KEY, null, CurrentPlaceInfo::class.java)
}
