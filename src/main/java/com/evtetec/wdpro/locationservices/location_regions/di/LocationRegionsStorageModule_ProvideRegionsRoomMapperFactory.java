/*
 * Supplies RegionsRoomMapper straight from LocationRegionsStorageModule, which takes no
 * dependencies for it, so the factory holds only the module.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper;

public final class LocationRegionsStorageModule_ProvideRegionsRoomMapperFactory implements Factory<RegionsRoomMapper> {
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideRegionsRoomMapperFactory(LocationRegionsStorageModule module) {
        this.module = module;
    }

    @Override
    public RegionsRoomMapper get() {
        // No providers are read; each call goes back to the module's provideRegionsRoomMapper, so
        // whether callers share one mapper is up to the module.
        return provideRegionsRoomMapper(this.module);
    }

    public static LocationRegionsStorageModule_ProvideRegionsRoomMapperFactory create(LocationRegionsStorageModule module) {
        return new LocationRegionsStorageModule_ProvideRegionsRoomMapperFactory(module);
    }

    public static RegionsRoomMapper provideRegionsRoomMapper(LocationRegionsStorageModule instance) {
        // A null mapper causes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideRegionsRoomMapper());
    }
}
