/*
 * Supplies an AvailableRegionsDTOMapper from the repository module's no-argument provide method
 * and rejects a null result. create wraps the module in a factory, get() serves each request, and
 * the static provide method runs the same call directly. The repository factory in this package
 * takes this mapper type through a provider.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.AvailableRegionsDTOMapper;

public final class LocationRegionsRepositoryModule_ProvideAvailableRegionsDTOMapperFactory implements Factory<AvailableRegionsDTOMapper> {
    private final LocationRegionsRepositoryModule module;

    @Override
    public AvailableRegionsDTOMapper get() {
        // The module is the only state held, so every call reaches the module method again.
        return provideAvailableRegionsDTOMapper(this.module);
    }

    private LocationRegionsRepositoryModule_ProvideAvailableRegionsDTOMapperFactory(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        this.module = locationRegionsRepositoryModule;
    }

    public static LocationRegionsRepositoryModule_ProvideAvailableRegionsDTOMapperFactory create(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        return new LocationRegionsRepositoryModule_ProvideAvailableRegionsDTOMapperFactory(locationRegionsRepositoryModule);
    }

    public static AvailableRegionsDTOMapper provideAvailableRegionsDTOMapper(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        // A null mapper from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(locationRegionsRepositoryModule.provideAvailableRegionsDTOMapper());
    }
}
