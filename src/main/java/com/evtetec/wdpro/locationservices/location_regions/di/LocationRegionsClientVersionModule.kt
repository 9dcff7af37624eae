/*
 * Fixes the SDK client version at V2 as a singleton, and the API client module passes this value
 * into the client it builds.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.locationservices.location_regions.services.models.common.LocationServicesSDKClientVersion

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LocationRegionsClientVersionModule {
    @Singleton
    @Provides
    fun provideClientSDKVersion(): LocationServicesSDKClientVersion = LocationServicesSDKClientVersion.V2
}
