/*
 * Supplies a SourceMapper by calling LocationRegionsRepositoryModule.providesSourceMapper, which
 * needs no other dependencies. Each get call asks the module again, and nothing is kept between
 * calls.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.repositories.remote_config.mapper.SourceMapper;

public final class LocationRegionsRepositoryModule_ProvidesSourceMapperFactory implements Factory<SourceMapper> {
    private final LocationRegionsRepositoryModule module;

    @Override
    public SourceMapper get() {
        return providesSourceMapper(module);
    }

    /**
     * Private, so create is the only way to build this factory.
     */
    private LocationRegionsRepositoryModule_ProvidesSourceMapperFactory(LocationRegionsRepositoryModule module) {
        this.module = module;
    }

    public static LocationRegionsRepositoryModule_ProvidesSourceMapperFactory create(
            LocationRegionsRepositoryModule module) {
        return new LocationRegionsRepositoryModule_ProvidesSourceMapperFactory(module);
    }

    /**
     * checkNotNullFromProvides rejects a null mapper from the module with a NullPointerException,
     * so get never returns null.
     */
    public static SourceMapper providesSourceMapper(LocationRegionsRepositoryModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesSourceMapper());
    }
}
