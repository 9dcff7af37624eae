/*
 * Saves a CacheTTLSection through the injected PrefsAccessor under one fixed key, as a singleton
 * the configuration layer calls when a new section arrives.
 */
package app.facility4

import android.content.Context
import app.glue.PrefsAccessor
import com.evtetec.wdpro.facility.model.CacheTTLSection
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class CacheTtlConfigUtil @Inject constructor(
    private val appContext: Context,
    private val sharedPreferenceUtilityWrapper: PrefsAccessor
) {
    open fun saveCacheTtl(cacheTtlSection: CacheTTLSection){
        // Passes the whole section with its class to the accessor; every call writes to the same
        // key.
        sharedPreferenceUtilityWrapper.putObject(appContext, SHARED_PREF_CACHE_KEY, cacheTtlSection, CacheTTLSection::class.java)
    }

    companion object {
        private const val SHARED_PREF_CACHE_KEY = "savedCacheTTLKey"
    }
}
