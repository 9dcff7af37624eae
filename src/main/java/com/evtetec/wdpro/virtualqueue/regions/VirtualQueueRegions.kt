package com.evtetec.wdpro.virtualqueue.regions

import android.content.Context
import android.location.LocationManager
import com.evtetec.wdpro.locationservices.location_regions.DisneyLocationRegionsMonitor

/**
 * The virtual queue's hold on the location regions monitor, the context and the platform's
 * location manager, as VirtualQueueModule builds it for VirtualQueueManagerImpl; no caller in the
 * tree reads a member of it.
 */
class VirtualQueueRegions(
    val disneyLocationMonitor: DisneyLocationRegionsMonitor,
    val applicationContext: Context,
    val locationManager: LocationManager
)
