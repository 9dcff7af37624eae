/*
 * Builds the location regions API client from injected HTTP, serialization, time, interceptor and
 * version dependencies. When no ControllerConfiguration is passed, the constructor bundles those
 * dependencies into one, and all three resources share it. Each resource is created once, at
 * construction, and the accessor methods return those same instances. Callers therefore get one
 * input, one region and one remote-configuration resource per client.
 */
package com.evtetec.wdpro.locationservices.location_regions.services.client

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.services.client.input_resource.InputResource
import com.evtetec.wdpro.locationservices.location_regions.services.client.input_resource.InputResourceImpl
import com.evtetec.wdpro.locationservices.location_regions.services.client.region_resource.RegionResource
import com.evtetec.wdpro.locationservices.location_regions.services.client.region_resource.RegionResourceImpl
import com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config.RemoteConfigurationResource
import com.evtetec.wdpro.locationservices.location_regions.services.client.remote_config.RemoteConfigurationResourceImpl
import com.evtetec.wdpro.locationservices.location_regions.services.controllers.ControllerConfiguration
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion

import javax.inject.Inject

class LocationRegionsApiClientImpl @Inject constructor(
    httpApiClient: HttpApiClient,
    environment: LocationRegionsEnvironment,
    decoder: Decoder,
    encoder: Encoder,
    deviceTime: DeviceTime,
    interceptor: Interceptor,
    sdkClientVersion: LocationServicesSDKClientVersion,
    config: ControllerConfiguration = ControllerConfiguration(
        environment,
        httpApiClient,
        decoder,
        encoder,
        deviceTime,
        interceptor,
        sdkClientVersion
    )
) : LocationRegionsApiClient {

    private val inputResource = InputResourceImpl(config)
    /**
     * The region resource alone also receives deviceTime directly, in addition to whatever config
     * holds.
     */
    private val regionResource = RegionResourceImpl(config, deviceTime)
    private val remoteConfigurationResource = RemoteConfigurationResourceImpl(config)

    override fun inputResource(): InputResource = this.inputResource

    override fun regionResource(): RegionResource = this.regionResource

    override fun remoteConfigurationResource(): RemoteConfigurationResource = this.remoteConfigurationResource
}
