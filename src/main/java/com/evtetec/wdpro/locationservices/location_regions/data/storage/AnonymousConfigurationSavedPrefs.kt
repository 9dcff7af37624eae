/*
 * Rebuilds the anonymous location configuration from two shared-preference entries, a tracking
 * flag and an app id, and writes those entries back from a configuration. get chooses a variant by
 * precedence: a non-empty stored id gives AnonymousUploadingEnabled, otherwise the flag gives
 * AnonymousTrackingOnly, otherwise Disabled. save stores whatever the configuration reports for
 * both properties, so the next get derives its variant from those values.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage

import android.content.Context
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsAnonymousConfiguration
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsAnonymousConfiguration.AnonymousTrackingOnly
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsAnonymousConfiguration.AnonymousUploadingEnabled
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsAnonymousConfiguration.Disabled
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.SharedPrefs
import com.google.gson.Gson
import java.lang.ref.WeakReference
import javax.inject.Inject

class AnonymousConfigurationSavedPrefs @Inject constructor(
    context: Context,
    gson: Gson
) : SharedPrefs<LocationRegionsAnonymousConfiguration>(WeakReference(context), gson) {

    fun get(): LocationRegionsAnonymousConfiguration {
        val useAnonymousTracking: Boolean = prefsReader.getBoolean(ANONYMOUS_TRACKING_KEY, false)
        val encryptedAppId: String? = prefsReader.getString(ANONYMOUS_APP_ID_KEY, null)

        // This is null when no id is stored, and the `== true` check below treats null and empty
        // alike; for example, a stored empty id with the flag true yields AnonymousTrackingOnly.
        val encryptedAppIdNotNullOrEmpty = encryptedAppId?.isNotEmpty()

        return when {
            encryptedAppIdNotNullOrEmpty == true -> AnonymousUploadingEnabled(encryptedAppId!!)
            useAnonymousTracking -> AnonymousTrackingOnly
            else -> Disabled
        }
    }

    fun save(anonymousConfig: LocationRegionsAnonymousConfiguration) {
        // Each entry is written by its own apply call, so the flag and the id are committed
        // separately rather than as one edit.
        prefsEditor.putBoolean(ANONYMOUS_TRACKING_KEY, anonymousConfig.useAnonymousTracking).apply()
        prefsEditor.putString(ANONYMOUS_APP_ID_KEY, anonymousConfig.anonymousAppId).apply()
    }

    companion object {
        private const val ANONYMOUS_TRACKING_KEY = "ANONYMOUS_TRACKING"
        private const val ANONYMOUS_APP_ID_KEY = "ANONYMOUS_APP_ID"
    }

}
