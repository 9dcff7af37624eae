/*
 * Persists one country code under a single preference key and wraps it with the current time on
 * each save, replacing any earlier value. get loads the record back, passing null as the fallback.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.content.Context
import com.google.gson.Gson
import java.lang.ref.WeakReference
import javax.inject.Inject

class CountryCodePrefs @Inject constructor(
    appContext: WeakReference<Context>,
    gson: Gson
) : SharedPrefs<CountryCodeInfo>(appContext, gson) {

    companion object {
        private const val COUNTRY_CODE_KEY = "COUNTRY_CODE"
    }

    fun save(countryCode: String) {
        save(COUNTRY_CODE_KEY, CountryCodeInfo(countryCode, System.currentTimeMillis()))
    }

    suspend fun get() = load(COUNTRY_CODE_KEY, null, CountryCodeInfo::class.java)
}
