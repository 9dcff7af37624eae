/*
 * Hands out the location regions service's endpoint groups as three separate resources, so a
 * caller asks for the group it needs.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client

import com.evtetec.wdpro.locationservices.location_regions.services.client.input_resource.InputResource
import com.evtetec.wdpro.locationservices.location_regions.services.client.region_resource.RegionResource
import com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config.RemoteConfigurationResource

/** The location regions service, one resource per group of endpoints. */
interface LocationRegionsApiClient {
    fun inputResource(): InputResource
    fun regionResource(): RegionResource
    /**
     * Gives the resource that fetches the per-device client configuration.
     */
    fun remoteConfigurationResource(): RemoteConfigurationResource
}
