/*
 * Supplies a DisneyRegionStatusManager by taking a DisneyUberRegionStatusManager from its provider
 * and passing it to the module's provide method on each get() call. create builds the factory from
 * the module and provider, and get() is the per-request entry point. The static provide method
 * holds the shared step, so it can also be called directly without a factory instance.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.strategy.DisneyRegionStatusManager;
import com.evtetec.wdpro.locationservices.location_regions.strategy.DisneyUberRegionStatusManager;

public final class LocationRegionsModule_ProvideDisneyRegionStatusManager$location_regions_releaseFactory implements Factory<DisneyRegionStatusManager> {
    private final LocationRegionsModule module;
    /**
     * Yields the DisneyUberRegionStatusManager that the module method receives as its only
     * argument.
     */
    private final Provider<DisneyUberRegionStatusManager> disneyClassicRegionStatusManagerProvider;

    @Override
    public DisneyRegionStatusManager get() {
        // The provider is asked again on every call, so whether the same instance comes back
        // depends on how that provider is bound, not on this factory.
        return provideDisneyRegionStatusManager$location_regions_release(this.module, this.disneyClassicRegionStatusManagerProvider.get());
    }

    private LocationRegionsModule_ProvideDisneyRegionStatusManager$location_regions_releaseFactory(LocationRegionsModule locationRegionsModule, Provider<DisneyUberRegionStatusManager> provider) {
        this.module = locationRegionsModule;
        this.disneyClassicRegionStatusManagerProvider = provider;
    }

    public static LocationRegionsModule_ProvideDisneyRegionStatusManager$location_regions_releaseFactory create(LocationRegionsModule locationRegionsModule, Provider<DisneyUberRegionStatusManager> provider) {
        return new LocationRegionsModule_ProvideDisneyRegionStatusManager$location_regions_releaseFactory(locationRegionsModule, provider);
    }

    public static DisneyRegionStatusManager provideDisneyRegionStatusManager$location_regions_release(LocationRegionsModule locationRegionsModule, DisneyUberRegionStatusManager disneyUberRegionStatusManager) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(locationRegionsModule.provideDisneyRegionStatusManager$location_regions_release(disneyUberRegionStatusManager));
    }
}
