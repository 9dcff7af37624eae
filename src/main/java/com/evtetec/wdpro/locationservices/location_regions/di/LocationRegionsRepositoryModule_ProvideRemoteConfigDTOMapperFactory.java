/*
 * Supplies a RemoteConfigDTOMapper from the repository module's no-argument provide method and
 * rejects a null result. create wraps the module, get() serves each request, and the static
 * provide method performs the same call directly.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.RemoteConfigDTOMapper;

public final class LocationRegionsRepositoryModule_ProvideRemoteConfigDTOMapperFactory implements Factory<RemoteConfigDTOMapper> {
    private final LocationRegionsRepositoryModule module;

    @Override
    public RemoteConfigDTOMapper get() {
        // Nothing is cached, so each call runs the module method again.
        return provideRemoteConfigDTOMapper(this.module);
    }

    private LocationRegionsRepositoryModule_ProvideRemoteConfigDTOMapperFactory(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        this.module = locationRegionsRepositoryModule;
    }

    public static LocationRegionsRepositoryModule_ProvideRemoteConfigDTOMapperFactory create(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        return new LocationRegionsRepositoryModule_ProvideRemoteConfigDTOMapperFactory(locationRegionsRepositoryModule);
    }

    public static RemoteConfigDTOMapper provideRemoteConfigDTOMapper(LocationRegionsRepositoryModule locationRegionsRepositoryModule) {
        // A null return throws a NullPointerException here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(locationRegionsRepositoryModule.provideRemoteConfigDTOMapper());
    }
}
