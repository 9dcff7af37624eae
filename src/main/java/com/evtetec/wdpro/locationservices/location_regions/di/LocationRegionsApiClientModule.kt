/*
 * Builds the singleton location regions API client from the shared HTTP client, environment,
 * device time and SDK version. One Gson builder, carrying the Optional type adapter factory, backs
 * both request encoding and response decoding. The auth interceptor comes from an optional
 * override, or else from the DisneyMagicAuth provider.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import authinterceptor.AuthProviderInterceptor
import auth.DisneyMagicAuth

import com.evtetec.wdpro.httpclient.Decoder
import com.evtetec.wdpro.httpclient.Encoder
import com.evtetec.wdpro.httpclient.HttpApiClient
import com.evtetec.wdpro.httpclient.Interceptor
import com.evtetec.wdpro.httpclient.OptionalTypeAdapterFactory
import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceTime
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClientImpl
import com.evtetec.wdpro.locationservices.location_regions.services.environment.LocationRegionsEnvironment
import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion
import com.google.common.base.Optional
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class LocationRegionsApiClientModule {

    @Singleton
    @Provides
    fun provideApiClient(
        httpApiClient: HttpApiClient,
        environment: LocationRegionsEnvironment,
        deviceTime: DeviceTime,
        @Named(LocationRegionsAuthModule.LOCATION_REGIONS_AUTH_INTERCEPTOR)
        authInterceptor: Optional<Interceptor>,
        authProvider: DisneyMagicAuth,
        sdkClientVersion: LocationServicesSDKClientVersion
    ): LocationRegionsApiClient {
        // apply returns the builder itself, so both factories receive this same GsonBuilder, and
        // the factory registered here applies to encoding and to decoding.
        val gson = GsonBuilder()
            .apply { registerTypeAdapterFactory(OptionalTypeAdapterFactory()) }

        val requestFactory = Encoder.GsonEncoder(gson)
        val responseFactory = Decoder.GsonDecoder(gson)
        // An Interceptor bound under LOCATION_REGIONS_AUTH_INTERCEPTOR takes precedence; otherwise
        // the client authenticates through AuthProviderInterceptor wrapping DisneyMagicAuth.
        // DisneyMagicAuth must still be providable when it is overridden, because it is a
        // parameter of this method.
        val interceptor = when (authInterceptor.isPresent) {
            true -> authInterceptor.get()
            else -> AuthProviderInterceptor(authProvider)
        }

        return LocationRegionsApiClientImpl(
            httpApiClient = httpApiClient,
            environment = environment,
            decoder = responseFactory,
            encoder = requestFactory,
            deviceTime = deviceTime,
            interceptor = interceptor,
            sdkClientVersion = sdkClientVersion
        )
    }
}
