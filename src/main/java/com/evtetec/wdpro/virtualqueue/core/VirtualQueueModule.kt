/*
 * Dagger module giving the graph one VirtualQueueRegions built from the location regions monitor,
 * the application context and the platform LocationManager, all three of which other modules must
 * provide; JvmName pins the internal provider's JVM name to its release-module mangled form.
 */
package com.evtetec.wdpro.virtualqueue.core

import android.content.Context
import android.location.LocationManager
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionsMonitor
import com.evtetec.wdpro.virtualqueue.regions.VirtualQueueRegions
import dagger.Module
import dagger.Provides

/**
 * The virtual queue's hold on the location regions, which VirtualQueueManagerImpl takes.
 */
@Module
class VirtualQueueModule {

    @Provides
    @JvmName("provideVirtualQueueRegions\$virtual_queue_lib_release")
    internal fun provideVirtualQueueRegions(
        disneyLocationMonitor: DisneyLocationRegionsMonitor,
        applicationContext: Context,
        locationManager: LocationManager
    ): VirtualQueueRegions = VirtualQueueRegions(disneyLocationMonitor, applicationContext, locationManager)
}
