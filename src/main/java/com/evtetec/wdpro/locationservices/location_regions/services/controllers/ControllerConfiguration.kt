package com.evtetec.wdpro.locationservices.location_regions.services.controllers

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion

/**
 * ControllerConfiguration class stores all the dependencies
 * needed to successfully execute a controller
 */
data class ControllerConfiguration(
    val environment: LocationRegionsEnvironment,
    val apiClient: HttpApiClient,
    val decoder: Decoder,
    val encoder: Encoder,
    val deviceTime: DeviceTime,
    val interceptor: Interceptor,
    val sdkClientVersion: LocationServicesSDKClientVersion
)
