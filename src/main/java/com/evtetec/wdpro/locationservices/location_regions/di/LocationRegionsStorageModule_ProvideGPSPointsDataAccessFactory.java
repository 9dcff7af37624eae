/*
 * Supplies DataAccess<GuestLocationsData, GPSPointsQuery> by resolving a GuestLocationsDao and a
 * GPSPointsRoomMapper and passing them to LocationRegionsStorageModule.provideGPSPointsDataAccess.
 * get asks the DAO provider before the mapper provider and calls the module on every invocation,
 * keeping no instance between calls. The static provide method serves both get and callers that
 * already hold the two objects.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.GPSPointsQuery;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.model.GuestLocationsData;

public final class LocationRegionsStorageModule_ProvideGPSPointsDataAccessFactory implements Factory<DataAccess<GuestLocationsData, GPSPointsQuery>> {
    private final LocationRegionsStorageModule module;

    /**
     * Source of the DAO. It is queried first, so if it throws, the mapper provider is never asked
     * and no data access is built.
     */
    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao> daoProvider;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper> mapperProvider;

    @Override
    public DataAccess<GuestLocationsData, GPSPointsQuery> get() {
        return provideGPSPointsDataAccess(module, daoProvider.get(), mapperProvider.get());
    }

    private LocationRegionsStorageModule_ProvideGPSPointsDataAccessFactory(LocationRegionsStorageModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GuestLocationsDao> daoProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.input_resource.data_access.room.GPSPointsRoomMapper> mapperProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Public entry point. Because the constructor is private, every instance is made here from the
     * module and the two providers, which are stored without checks.
     */
    public static LocationRegionsStorageModule_ProvideGPSPointsDataAccessFactory create(
            LocationRegionsStorageModule module,
            Provider<GuestLocationsDao> daoProvider, Provider<GPSPointsRoomMapper> mapperProvider) {
        return new LocationRegionsStorageModule_ProvideGPSPointsDataAccessFactory(module, daoProvider, mapperProvider);
    }

    /**
     * Wraps the module's result in checkNotNullFromProvides, so a null DataAccess becomes a
     * NullPointerException at injection time.
     */
    public static DataAccess<GuestLocationsData, GPSPointsQuery> provideGPSPointsDataAccess(
            LocationRegionsStorageModule instance,
            GuestLocationsDao guestLocationsDao,
            GPSPointsRoomMapper gpsPointsRoomMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideGPSPointsDataAccess(guestLocationsDao, gpsPointsRoomMapper));
    }
}
