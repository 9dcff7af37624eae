/*
 * Supplies RemoteConfigDataMapper directly from LocationRegionsStorageModule; the mapper takes no
 * dependencies, so only the module is stored.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigDataMapper;

public final class LocationRegionsStorageModule_ProvideRemoteConfigurationDataMapperFactory implements Factory<RemoteConfigDataMapper> {
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideRemoteConfigurationDataMapperFactory(LocationRegionsStorageModule module) {
        this.module = module;
    }

    @Override
    public RemoteConfigDataMapper get() {
        // Each call asks the module again; this factory keeps no mapper of its own.
        return provideRemoteConfigurationDataMapper(this.module);
    }

    /**
     * create only wraps the module; nothing is built until get runs.
     */
    public static LocationRegionsStorageModule_ProvideRemoteConfigurationDataMapperFactory create(LocationRegionsStorageModule module) {
        return new LocationRegionsStorageModule_ProvideRemoteConfigurationDataMapperFactory(module);
    }

    public static RemoteConfigDataMapper provideRemoteConfigurationDataMapper(LocationRegionsStorageModule instance) {
        // A null return from the module method raises a NullPointerException through
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigurationDataMapper());
    }
}
