/*
 * Supplies `AvailableRegionsRoom` instances to a Dagger graph. `get` takes a `RegionsDao` and a
 * `RegionsRoomMapper` from the stored providers and passes them to `newInstance`, which calls the
 * constructor. As in the other factories, each `get` call queries both providers anew.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper;

public final class AvailableRegionsRoom_Factory implements Factory<AvailableRegionsRoom> {
  private final Provider<RegionsDao> daoProvider;

  private final Provider<RegionsRoomMapper> mapperProvider;

  private AvailableRegionsRoom_Factory(Provider<RegionsDao> daoProvider,
      Provider<RegionsRoomMapper> mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AvailableRegionsRoom get() {
    // The dao is passed before the mapper to match the `AvailableRegionsRoom` constructor's
    // parameter order.
    return newInstance(daoProvider.get(), mapperProvider.get());
  }

  public static AvailableRegionsRoom_Factory create(Provider<RegionsDao> daoProvider,
      Provider<RegionsRoomMapper> mapperProvider) {
    return new AvailableRegionsRoom_Factory(daoProvider, mapperProvider);
  }

  public static AvailableRegionsRoom newInstance(RegionsDao dao, RegionsRoomMapper mapper) {
    return new AvailableRegionsRoom(dao, mapper);
  }
}
