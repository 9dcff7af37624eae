/*
 * Declares the optional interceptor key that the API client module reads; binding an Interceptor
 * under this name replaces its default auth interceptor.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.httpclient.Interceptor

import dagger.BindsOptionalOf
import dagger.Module

import javax.inject.Named

@Module
abstract class LocationRegionsAuthModule {

    @BindsOptionalOf
    @Named(LOCATION_REGIONS_AUTH_INTERCEPTOR)
    abstract fun optionalDefaultAuthInterceptor(): Interceptor

    companion object {
        const val LOCATION_REGIONS_AUTH_INTERCEPTOR = "LocationRegionsAuthInterceptor"
    }
}
