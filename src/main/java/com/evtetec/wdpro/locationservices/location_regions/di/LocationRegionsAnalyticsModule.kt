/*
 * Supplies the analytics used by location regions, with a no-op implementation when no analytics
 * provider is bound. Also exposes the analytics event handler under the location event handler
 * interface. Neither binding is scoped, so Dagger runs each method again for every injection.
 */
package com.evtetec.wdpro.locationservices.location_regions.di

import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationRegionsAnalytics
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationRegionsAnalyticsEventHandler
import com.evtetec.wdpro.locationservices.location_regions.analytics.LocationRegionsAnalyticsProvider
import com.evtetec.wdpro.locationservices.location_regions.analytics.NoOpLocationRegionsAnalytics
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventHandler
import com.google.common.base.Optional

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class LocationRegionsAnalyticsModule {
    /**
     * Provides the unqualified handler key, which is a different key from the Set that the event
     * logger consumes; this method adds nothing to that set.
     */
    @Provides
    fun provideAnalyticEventHandler(disneyAnalyticsEventHandler: LocationRegionsAnalyticsEventHandler): DisneyLocationEventHandler =
        disneyAnalyticsEventHandler

    /**
     * Reads the Optional declared in LocationRegionsAnalyticsBindingModule. A host that binds a
     * provider gets that provider's analytics, and a host that binds nothing gets a new
     * NoOpLocationRegionsAnalytics.
     */
    @Provides
    fun provideLocationRegionAnalytics(
        @Named(LOCATION_REGIONS_ANALYTICS)
        locationRegionsAnalyticsProvider: Optional<LocationRegionsAnalyticsProvider>
    ): LocationRegionsAnalytics = when (locationRegionsAnalyticsProvider.isPresent) {
        true -> {
            locationRegionsAnalyticsProvider.get().analytics
        }
        else -> {
            NoOpLocationRegionsAnalytics()
        }
    }

    companion object {
        /**
         * Must equal the literal used in LocationRegionsAnalyticsBindingModule, or the qualified
         * Optional request has no matching declaration.
         */
        const val LOCATION_REGIONS_ANALYTICS = "LOCATION_REGIONS_ANALYTICS"
    }
}
