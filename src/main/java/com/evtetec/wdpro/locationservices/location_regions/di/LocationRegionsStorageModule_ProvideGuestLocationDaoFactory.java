/*
 * Supplies the GuestLocationsDao by getting the LocationRegionsDatabase from its provider and
 * asking LocationRegionsStorageModule for the DAO from it. The DAO depends on the database
 * binding, so the database provider has to be usable before get is called. create only stores the
 * module and the provider and resolves nothing.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao;

public final class LocationRegionsStorageModule_ProvideGuestLocationDaoFactory implements Factory<GuestLocationsDao> {
    private final Provider<LocationRegionsDatabase> databaseProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideGuestLocationDaoFactory(LocationRegionsStorageModule module, Provider<LocationRegionsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GuestLocationsDao get() {
        // Each call resolves the database again and asks the module for a DAO; any reuse comes
        // from the provider or the module, since this factory keeps nothing.
        return provideGuestLocationDao(this.module, this.databaseProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideGuestLocationDaoFactory create(LocationRegionsStorageModule module, Provider<LocationRegionsDatabase> databaseProvider) {
        return new LocationRegionsStorageModule_ProvideGuestLocationDaoFactory(module, databaseProvider);
    }

    public static GuestLocationsDao provideGuestLocationDao(LocationRegionsStorageModule instance, LocationRegionsDatabase locationRegionsDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideGuestLocationDao(locationRegionsDatabase));
    }
}
