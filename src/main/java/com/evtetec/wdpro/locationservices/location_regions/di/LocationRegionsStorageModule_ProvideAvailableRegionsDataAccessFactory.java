/*
 * Supplies the DataAccess<AvailableRegionsData, Unit> binding by resolving a RegionsDao and a
 * RegionsRoomMapper and handing them to
 * LocationRegionsStorageModule.provideAvailableRegionsDataAccess. The second type argument is
 * kotlin.Unit here, whereas the GPS points binding uses GPSPointsQuery in that position. get
 * resolves the DAO before the mapper and calls the module on every invocation, caching nothing.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import kotlin.Unit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData;

public final class LocationRegionsStorageModule_ProvideAvailableRegionsDataAccessFactory implements Factory<DataAccess<AvailableRegionsData, Unit>> {
    private final LocationRegionsStorageModule module;

    /**
     * Yields the DAO. It is queried first in get, so a failure here stops the mapper from being
     * resolved.
     */
    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao> daoProvider;

    private final Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper> mapperProvider;

    @Override
    public DataAccess<AvailableRegionsData, Unit> get() {
        return provideAvailableRegionsDataAccess(module, daoProvider.get(), mapperProvider.get());
    }

    private LocationRegionsStorageModule_ProvideAvailableRegionsDataAccessFactory(
            LocationRegionsStorageModule module,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao> daoProvider,
            Provider<com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper> mapperProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Takes the same providers as the constructor under their short imported names, and is the
     * only public way to obtain this factory.
     */
    public static LocationRegionsStorageModule_ProvideAvailableRegionsDataAccessFactory create(
            LocationRegionsStorageModule module,
            Provider<RegionsDao> daoProvider, Provider<RegionsRoomMapper> mapperProvider) {
        return new LocationRegionsStorageModule_ProvideAvailableRegionsDataAccessFactory(module, daoProvider, mapperProvider);
    }

    /**
     * Static entry for callers that already hold a DAO and a mapper. checkNotNullFromProvides
     * throws NullPointerException rather than let a null DataAccess escape.
     */
    public static DataAccess<AvailableRegionsData, Unit> provideAvailableRegionsDataAccess(
            LocationRegionsStorageModule instance,
            RegionsDao regionsDao,
            RegionsRoomMapper regionsRoomMapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideAvailableRegionsDataAccess(regionsDao, regionsRoomMapper));
    }
}
