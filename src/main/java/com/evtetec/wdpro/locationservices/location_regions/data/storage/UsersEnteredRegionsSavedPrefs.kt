/*
 * Keeps the regions the user has entered in encrypted preferences under one key, stamped with the
 * save time. Reads go through the suspending load and fall back to an empty set with savedTime 0
 * when nothing comes back, so callers never receive null. deleteSavedData removes the entry, and a
 * later read then returns that empty fallback.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage

import android.content.Context
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionDTO
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.EncryptedSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.security.KeyStoreManager
import com.evtetec.wdpro.locationservices.location_regions.security.crypto_workers.AESCryptoWorker
import com.google.gson.Gson
import java.lang.ref.WeakReference
import javax.inject.Inject

class UsersEnteredRegionsSavedPrefs @Inject constructor(
    appContext: WeakReference<Context>,
    keyStoreManager: KeyStoreManager,
    cryptoWorker: AESCryptoWorker,
    gson: Gson
) : EncryptedSharedPrefs<UserSavedRegions>(appContext, keyStoreManager, cryptoWorker, gson) {

    companion object {
        private const val USER_ENTERED_REGIONS = "USER_ENTERED_REGIONS"
    }

    fun deleteSavedData() {
        delete(USER_ENTERED_REGIONS)
    }

    suspend fun getUserEnteredRegions(): UserSavedRegions {
        // The empty fallback keeps its default savedTime of 0, which is older than any real save.
        return load(USER_ENTERED_REGIONS, null, UserSavedRegions::class.java) ?: UserSavedRegions(emptySet())
    }

    /**
     * Serializes saves on this instance; the suspending read is not covered by this lock.
     */
    @Synchronized
    fun saveEnteredRegions(regions: Set<RegionDTO>) {
        save(USER_ENTERED_REGIONS, UserSavedRegions(regions, System.currentTimeMillis()))
    }
}
