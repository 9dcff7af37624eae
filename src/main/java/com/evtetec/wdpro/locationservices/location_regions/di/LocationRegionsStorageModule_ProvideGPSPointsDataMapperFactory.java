/*
 * Supplies a GPSPointsDataMapper from LocationRegionsStorageModule.provideGPSPointsDataMapper,
 * which needs no dependencies, and calls the module again on each get instead of caching.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsDataMapper;

public final class LocationRegionsStorageModule_ProvideGPSPointsDataMapperFactory implements Factory<GPSPointsDataMapper> {
    private final LocationRegionsStorageModule module;

    @Override
    public GPSPointsDataMapper get() {
        return provideGPSPointsDataMapper(module);
    }

    /**
     * Private, so instances come only from create.
     */
    private LocationRegionsStorageModule_ProvideGPSPointsDataMapperFactory(LocationRegionsStorageModule module) {
        this.module = module;
    }

    public static LocationRegionsStorageModule_ProvideGPSPointsDataMapperFactory create(
            LocationRegionsStorageModule module) {
        return new LocationRegionsStorageModule_ProvideGPSPointsDataMapperFactory(module);
    }

    /**
     * checkNotNullFromProvides rejects a null from the module with a NullPointerException, so get
     * either returns a non-null mapper or throws.
     */
    public static GPSPointsDataMapper provideGPSPointsDataMapper(LocationRegionsStorageModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGPSPointsDataMapper());
    }
}
