/*
 * Reads and writes a CacheTTLSection in shared preferences and turns its minute values into region
 * spec strings through a string resource. Each getter reads the stored section again, so the next
 * read sees whatever saveCacheTTL last wrote.
 */
package com.evtetec.wdpro.commons.config

import android.content.Context
import com.evtetec.wdpro.commons.R
import com.evtetec.wdpro.facility.model.CacheTTLSection
import preferences.SharedPreferenceUtilityWrapper
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheTTlConfigUtil @Inject constructor(
    private val appContext: Context,
    private val sharedPreferenceUtilityWrapper: SharedPreferenceUtilityWrapper
) {

    companion object {
        private const val SAVED_CACHE_KEY = "savedCacheTTLKey"
        /**
         * Minutes used when no section is saved or the chosen field yields null.
         */
        private const val DEFAULT_CACHE = 5
    }

    val savedCacheTTL: CacheTTLSection?
        get() = sharedPreferenceUtilityWrapper.get(
            appContext, SAVED_CACHE_KEY, null, CacheTTLSection::class.java
        ) as CacheTTLSection?

    val parkReservationRegionCache: String
        get() {
            return getRegionSpec(savedCacheTTL?.parkReservations ?: DEFAULT_CACHE)
        }

    val defaultRegionCache: String
        get() {
            return getRegionSpec(savedCacheTTL?.defaultTime ?: DEFAULT_CACHE)
        }


    /**
     * Formats the minute count into region_spec_expire_after_write; with the default of 5, the
     * number 5 is the format argument.
     */
    fun getRegionSpec(expireAfterMinutes: Int): String {
        return appContext.getString(R.string.region_spec_expire_after_write, expireAfterMinutes)
    }

    fun saveCacheTTL(cacheTtlSection: CacheTTLSection) {
        sharedPreferenceUtilityWrapper.put(
            appContext, SAVED_CACHE_KEY, cacheTtlSection, CacheTTLSection::class.java
        )
    }
}
