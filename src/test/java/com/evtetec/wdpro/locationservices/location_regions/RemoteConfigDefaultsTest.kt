/*
 * Reads, overwrites and deletes a source's remote configuration in shared preferences, checking
 * that a default generator fills in whatever is not stored. RemoteConfigSharedPrefs gets the
 * context, Gson and a default generator built from device info. read returns the stored answer
 * when one is present and the generated default otherwise, so update and delete only change which
 * of the two read sees.
 */
package com.evtetec.wdpro.locationservices.location_regions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.model.SourceData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigQuery
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.data_access.RemoteConfigSharedPrefs
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.DefaultRemoteConfigHolderProviderImpl
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorData
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.default_remote_config.default_config_generator.DefaultRemoteConfigGeneratorDataMapper
import com.google.gson.Gson
import java.lang.ref.WeakReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The regions' remote configuration as the monitor and the upload job read it: until the service
 * has answered, a source's stored configuration is its built-in default; a stored answer replaces
 * it, and deleting the answer brings the default back.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    /**
     * The application context lives for the whole test, so the weak reference keeps reaching it.
     */
    private val context = WeakReference(ApplicationProvider.getApplicationContext<Context>())
    private val prefs = RemoteConfigSharedPrefs(
        context, Gson(),
        DefaultRemoteConfigGeneratorData(DefaultRemoteConfigHolderProviderImpl(DeviceInfo(context)), DefaultRemoteConfigGeneratorDataMapper())
    )

    @Test
    fun `nothing stored reads as the source's default, a stored answer replaces it until deleted`() = runBlocking {
        val query = RemoteConfigQuery(SourceData.HKDL_PARK_APP)
        // Nothing has been stored yet, so this is the generated default; the !! fails the test if
        // read gives null.
        val default = prefs.read(query)!!
        assertEquals(SourceData.HKDL_PARK_APP, default.source)
        assertEquals(listOf("normal", "reduced-power", "low-power"), default.configurations.map { it.id })
        // The thresholds fall from 0.5 to 0.0 in the order of the configuration ids, normal first.
        assertEquals(listOf(0.5, 0.3, 0.0), default.configurations.map { it.batteryLevelThreshold })
        val normal = default.configurations.first().inRegionMonitoringPolicy
        assertEquals(listOf(200, 40, 30), listOf(normal.locationMovementMonitoringRadiusInMeters,
            normal.locationPollingDistanceFilterInMeters, normal.locationPollingFrequencyInSeconds))
        assertEquals(listOf(120, 10, 86400, 1000), default.queue.let { listOf(it.flushIntervalInSeconds, it.flushSize, it.maxAgeInSeconds, it.maxSize) })
        // Each of the other sources also gets a default carrying its own source.
        assertEquals(SourceData.PLAY_APP, prefs.read(RemoteConfigQuery(SourceData.PLAY_APP))!!.source)
        assertEquals(SourceData.ROVER, prefs.read(RemoteConfigQuery(SourceData.ROVER))!!.source)

        // Only flushSize differs from the default, so the next read can show 25 only if the stored
        // answer is used.
        val answer = default.copy(queue = default.queue.copy(flushSize = 25))
        prefs.update(answer, query)
        assertEquals(25, prefs.read(query)!!.queue.flushSize)

        prefs.delete(query)
        // After deletion the default's flushSize of 10 comes back.
        assertEquals(10, prefs.read(query)!!.queue.flushSize)
    }
}
