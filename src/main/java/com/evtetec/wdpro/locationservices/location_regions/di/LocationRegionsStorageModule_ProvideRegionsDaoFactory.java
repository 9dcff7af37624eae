/*
 * Supplies RegionsDao by resolving the LocationRegionsDatabase from its provider and passing it to
 * LocationRegionsStorageModule.provideRegionsDao. It has the same shape as the guest location DAO
 * factory. create stores the module and the database provider, get resolves the database, and the
 * static method forwards to the module with a null check.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao;

public final class LocationRegionsStorageModule_ProvideRegionsDaoFactory implements Factory<RegionsDao> {
    private final Provider<LocationRegionsDatabase> databaseProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideRegionsDaoFactory(LocationRegionsStorageModule module, Provider<LocationRegionsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public RegionsDao get() {
        // The database is requested on every call, and this factory does not cache the DAO it
        // returns.
        return provideRegionsDao(this.module, this.databaseProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideRegionsDaoFactory create(LocationRegionsStorageModule module, Provider<LocationRegionsDatabase> databaseProvider) {
        return new LocationRegionsStorageModule_ProvideRegionsDaoFactory(module, databaseProvider);
    }

    public static RegionsDao provideRegionsDao(LocationRegionsStorageModule instance, LocationRegionsDatabase locationRegionsDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideRegionsDao(locationRegionsDatabase));
    }
}
