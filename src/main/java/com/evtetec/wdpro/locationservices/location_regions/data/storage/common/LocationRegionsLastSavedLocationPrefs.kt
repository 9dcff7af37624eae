/*
 * Keeps the most recent LocationData in encrypted prefs, using the AES crypto worker, under a
 * single fixed key. getLastSavedLocation returns null when nothing has been stored, because an
 * empty entry yields the null default. Writes are asynchronous, while read errors from decryption
 * reach the caller.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.common

import android.content.Context
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker
import com.google.gson.Gson
import java.lang.ref.WeakReference
import javax.inject.Inject

class LocationRegionsLastSavedLocationPrefs @Inject constructor(
        appContext: WeakReference<Context>,
        keyStoreManager: KeyStoreManager,
        cryptoWorker: AESCryptoWorker,
        gson: Gson
) : EncryptedSharedPrefs<LocationData>(appContext, keyStoreManager, cryptoWorker, gson) {

    companion object {
        private const val LAST_SAVED_LOCATION_KEY = "LAST_SAVED_LOCATION"
    }

    suspend fun getLastSavedLocation(): LocationData? = load(LAST_SAVED_LOCATION_KEY, null, LocationData::class.java)

    /**
     * Returns before the write happens, so an immediate getLastSavedLocation can still return the
     * previous location.
     */
    fun saveLocation(locationData: LocationData) {
        save(LAST_SAVED_LOCATION_KEY, locationData)
    }

    /**
     * A save still queued on the save dispatcher can run after this call and write the location
     * again.
     */
    fun deleteSavedData() {
        delete(LAST_SAVED_LOCATION_KEY)
    }
}
