/*
 * Supplies a RegionLevelMapper from the repository module's no-argument provide method and
 * null-checks it. create, get() and the static provide method all reach that one call. The
 * repository factory in this package receives a RegionLevelMapper through a provider as its third
 * dependency.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.RegionLevelMapper;

public final class LocationRegionsRepositoryModule_ProvideRegionLevelMapperFactory implements Factory<RegionLevelMapper> {
    private final LocationRegionsRepositoryModule module;

    @Override
    public RegionLevelMapper get() {
        // Goes back to the module on every call instead of caching a mapper.
        return provideRegionLevelMapper(this.module);
    }

    private LocationRegionsRepositoryModule_ProvideRegionLevelMapperFactory(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        this.module = locationRegionsRepositoryModule;
    }

    public static LocationRegionsRepositoryModule_ProvideRegionLevelMapperFactory create(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        return new LocationRegionsRepositoryModule_ProvideRegionLevelMapperFactory(locationRegionsRepositoryModule);
    }

    public static RegionLevelMapper provideRegionLevelMapper(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        // A null from the module surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(locationRegionsRepositoryModule.provideRegionLevelMapper());
    }
}
