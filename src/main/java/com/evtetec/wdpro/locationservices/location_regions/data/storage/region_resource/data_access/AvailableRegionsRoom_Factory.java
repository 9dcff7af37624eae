package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsDao;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.data_access.room.RegionsRoomMapper;

/**
 * Builds AvailableRegionsRoom from a dao and a mapper. Each get() fetches both again and
 * constructs a new instance.
 */
public final class AvailableRegionsRoom_Factory implements e_2<AvailableRegionsRoom> {
  private final j_2<RegionsDao> daoProvider;

  private final j_2<RegionsRoomMapper> mapperProvider;

  private AvailableRegionsRoom_Factory(j_2<RegionsDao> daoProvider,
      j_2<RegionsRoomMapper> mapperProvider) {
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AvailableRegionsRoom get() {
    return newInstance(daoProvider.get(), mapperProvider.get());
  }

  public static AvailableRegionsRoom_Factory create(j_2<RegionsDao> daoProvider,
      j_2<RegionsRoomMapper> mapperProvider) {
    return new AvailableRegionsRoom_Factory(daoProvider, mapperProvider);
  }

  /**
   * Lets callers build the object directly when a dao and mapper are already at hand.
   */
  public static AvailableRegionsRoom newInstance(RegionsDao dao, RegionsRoomMapper mapper) {
    return new AvailableRegionsRoom(dao, mapper);
  }
}
