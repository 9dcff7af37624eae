/*
 * Bundles the environment, HTTP client, decoder, encoder, device time, auth interceptor provider
 * and optional header provider that a controller needs into one value. withAkamaiHeaders returns a
 * data-class copy with addAkamaiHeader set true and leaves the receiver unchanged.
 */
package com.evtetec.wdpro.ma.services.controllers

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.ma.services.commons.DeviceTime
import com.evtetec.wdpro.ma.services.di.AuthInterceptorProvider
import com.evtetec.wdpro.ma.services.di.MAHeaderProvider
import com.evtetec.wdpro.ma.services.environment.MAServicesEnvironment

data class ControllerConfiguration(val environment: MAServicesEnvironment, val apiClient: HttpApiClient,
                                   val decoder: Decoder, val encoder: Encoder, val deviceTime: DeviceTime
                                   , val interceptorProvider: AuthInterceptorProvider
                                   ,val maHeaderProvider: MAHeaderProvider? = null
                                   , var addAkamaiHeader: Boolean = false) {

    /**
     * The copy is shallow, so both configurations share the same client, codec and provider
     * instances.
     */
    fun withAkamaiHeaders(): ControllerConfiguration {
        return copy(addAkamaiHeader = true)
    }
}
