package com.evtetec.wdpro.locationservices.location_regions.configuration

import android.content.Context
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.RegionLevelDTO
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.common.model.SourceDTO
import java.lang.ref.WeakReference

/**
 * Initial configuration for Data Layers.
 */
public data class LocationRegionsConfiguration(
    public val appContext: WeakReference<Context>,
    public val deviceId: String,
    public val appSource: SourceDTO,
    public val parentRegionId: String,
    public val regionLevel: RegionLevelDTO = RegionLevelDTO.AREA,
    public val anonymousConfig: LocationRegionsAnonymousConfiguration = LocationRegionsAnonymousConfiguration.Disabled,
    public val syncUsingParentRegionId: Boolean = false,
    public val cacheTTLValue: Long = 10000
)
