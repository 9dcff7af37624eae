/*
 * Assembles an AvailableRegionsRepository from three collaborators: an API client, an
 * AvailableRegionsDTOMapper and a RegionLevelMapper. get() pulls one instance from each provider
 * in that order and passes them to the repository module's provide method, whose result is
 * null-checked. create, the constructor and the static provide method take the dependencies in the
 * same order as the module method's parameters. Because the three providers have distinct types,
 * passing them to create in the wrong order fails to compile.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.AvailableRegionsRepository;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.AvailableRegionsDTOMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.repositories.region_resource.all_available_regions.mapper.RegionLevelMapper;
import com.evtetec.wdpro.locationservices.location_regions.services.client.LocationRegionsApiClient;

public final class LocationRegionsRepositoryModule_ProvideAvailableRegionsRepositoryFactory implements Factory<AvailableRegionsRepository> {
    private final LocationRegionsRepositoryModule module;
    private final Provider<LocationRegionsApiClient> apiClientProvider;
    private final Provider<AvailableRegionsDTOMapper> availableRegionsDTOMapperProvider;
    private final Provider<RegionLevelMapper> regionLevelMapperProvider;

    @Override
    public AvailableRegionsRepository get() {
        // Each get() fetches fresh values from all three providers, left to right; if one of them
        // throws, the later providers and the module method are never reached and no repository is
        // built.
        return provideAvailableRegionsRepository(this.module, this.apiClientProvider.get(), this.availableRegionsDTOMapperProvider.get(), this.regionLevelMapperProvider.get());
    }

    /**
     * Private, so create is the only way to build the factory.
     */
    private LocationRegionsRepositoryModule_ProvideAvailableRegionsRepositoryFactory(LocationRegionsRepositoryModule locationRegionsRepositoryModule, Provider<LocationRegionsApiClient> provider, Provider<AvailableRegionsDTOMapper> provider2, Provider<RegionLevelMapper> provider3) {
        this.module = locationRegionsRepositoryModule;
        this.apiClientProvider = provider;
        this.availableRegionsDTOMapperProvider = provider2;
        this.regionLevelMapperProvider = provider3;
    }

    public static LocationRegionsRepositoryModule_ProvideAvailableRegionsRepositoryFactory create(LocationRegionsRepositoryModule locationRegionsRepositoryModule, Provider<LocationRegionsApiClient> provider, Provider<AvailableRegionsDTOMapper> provider2, Provider<RegionLevelMapper> provider3) {
        return new LocationRegionsRepositoryModule_ProvideAvailableRegionsRepositoryFactory(locationRegionsRepositoryModule, provider, provider2, provider3);
    }

    public static AvailableRegionsRepository provideAvailableRegionsRepository(LocationRegionsRepositoryModule locationRegionsRepositoryModule, LocationRegionsApiClient locationRegionsApiClient, AvailableRegionsDTOMapper availableRegionsDTOMapper, RegionLevelMapper regionLevelMapper) {
        // checkNotNullFromProvides rejects a null repository with a NullPointerException, so
        // callers always get a non-null repository or an exception.
        return Preconditions.checkNotNullFromProvides(locationRegionsRepositoryModule.provideAvailableRegionsRepository(locationRegionsApiClient, availableRegionsDTOMapper, regionLevelMapper));
    }
}
