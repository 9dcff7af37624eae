/*
 * Declares an optional binding under the LOCATION_REGIONS_ANALYTICS name, so an injected Optional
 * provider is empty unless another module binds one.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationRegionsAnalyticsProvider

import dagger.BindsOptionalOf
import dagger.Module

import javax.inject.Named

@Module
abstract class LocationRegionsAnalyticsBindingModule {
    @BindsOptionalOf
    @Named("LOCATION_REGIONS_ANALYTICS")
    abstract fun optionalAnalytics(): LocationRegionsAnalyticsProvider
}
