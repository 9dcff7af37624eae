package com.evtetec.wdpro.locationservices.location_regions.di;

import cc0.e_2;
import cc0.i_2;
import cc0.j_2;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.LocationRegionsDatabase;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao;

/**
 * Supplies GuestLocationsDao from a LocationRegionsDatabase, so each DAO is tied to whatever
 * database instance the provider hands back.
 */
public final class LocationRegionsStorageModule_ProvideGuestLocationDaoFactory implements e_2<GuestLocationsDao> {
    private final j_2<LocationRegionsDatabase> databaseProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideGuestLocationDaoFactory(LocationRegionsStorageModule module, j_2<LocationRegionsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GuestLocationsDao get() {
        // The database provider is resolved on every call, and no DAO is cached in this class.
        return provideGuestLocationDao(this.module, this.databaseProvider.get());
    }

    public static LocationRegionsStorageModule_ProvideGuestLocationDaoFactory create(LocationRegionsStorageModule module, j_2<LocationRegionsDatabase> databaseProvider) {
        return new LocationRegionsStorageModule_ProvideGuestLocationDaoFactory(module, databaseProvider);
    }

    public static GuestLocationsDao provideGuestLocationDao(LocationRegionsStorageModule instance, LocationRegionsDatabase locationRegionsDatabase) {
        return i_2.e(instance.provideGuestLocationDao(locationRegionsDatabase));
    }
}
