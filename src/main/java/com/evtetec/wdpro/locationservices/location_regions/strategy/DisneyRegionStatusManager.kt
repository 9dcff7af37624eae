/*
 * Declares a suspending contract that takes a region configuration and a device location and
 * returns a Boolean.
 */
package com.evtetec.wdpro.locationservices.location_regions.strategy

import android.location.Location
import com.evtetec.wdpro.locationservices.location_regions.configuration.LocationRegionsConfiguration

interface DisneyRegionStatusManager {
    suspend fun updateRegionStatus(configuration: LocationRegionsConfiguration, location: Location): Boolean
}
