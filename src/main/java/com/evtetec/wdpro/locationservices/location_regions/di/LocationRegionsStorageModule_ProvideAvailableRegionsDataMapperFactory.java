/*
 * Supplies an AvailableRegionsDataMapper from
 * LocationRegionsStorageModule.provideAvailableRegionsDataMapper, which takes no dependencies, and
 * calls the module again on each get.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.AvailableRegionsDataMapper;

public final class LocationRegionsStorageModule_ProvideAvailableRegionsDataMapperFactory implements Factory<AvailableRegionsDataMapper> {
    private final LocationRegionsStorageModule module;

    @Override
    public AvailableRegionsDataMapper get() {
        return provideAvailableRegionsDataMapper(module);
    }

    /**
     * Private, so only create builds this factory.
     */
    private LocationRegionsStorageModule_ProvideAvailableRegionsDataMapperFactory(
            LocationRegionsStorageModule module) {
        this.module = module;
    }

    public static LocationRegionsStorageModule_ProvideAvailableRegionsDataMapperFactory create(
            LocationRegionsStorageModule module) {
        return new LocationRegionsStorageModule_ProvideAvailableRegionsDataMapperFactory(module);
    }

    /**
     * Shared by get and by direct callers. A null from the module triggers a NullPointerException
     * through checkNotNullFromProvides, so the returned mapper is never null.
     */
    public static AvailableRegionsDataMapper provideAvailableRegionsDataMapper(LocationRegionsStorageModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAvailableRegionsDataMapper());
    }
}
