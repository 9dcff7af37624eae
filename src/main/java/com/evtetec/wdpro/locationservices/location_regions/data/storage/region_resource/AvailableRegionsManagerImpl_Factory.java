package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource;

import ae0.o0_2;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.region_resource.GetAvailableRegionsUseCase;

/**
 * Builds AvailableRegionsManagerImpl from four injected sources. Every get() call constructs a new
 * instance, so callers share nothing unless the sources themselves hand out shared objects.
 */
public final class AvailableRegionsManagerImpl_Factory implements e_2<AvailableRegionsManagerImpl> {
  private final j_2<DateTimeHelper> dateTimeHelperProvider;

  private final j_2<GetAvailableRegionsUseCase> getAvailableRegionsUseCaseProvider;

  private final j_2<DataAccess<AvailableRegionsData, o0_2>> dataAccessProvider;

  private final j_2<AvailableRegionsDataMapper> mapperProvider;

  private AvailableRegionsManagerImpl_Factory(j_2<DateTimeHelper> dateTimeHelperProvider,
      j_2<GetAvailableRegionsUseCase> getAvailableRegionsUseCaseProvider,
      j_2<DataAccess<AvailableRegionsData, o0_2>> dataAccessProvider,
      j_2<AvailableRegionsDataMapper> mapperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.getAvailableRegionsUseCaseProvider = getAvailableRegionsUseCaseProvider;
    this.dataAccessProvider = dataAccessProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AvailableRegionsManagerImpl get() {
    // The four values are fetched again on each call, left to right, and passed in constructor
    // order. Any change to the AvailableRegionsManagerImpl constructor must be matched here and in
    // newInstance.
    return newInstance(dateTimeHelperProvider.get(), getAvailableRegionsUseCaseProvider.get(), dataAccessProvider.get(), mapperProvider.get());
  }

  /**
   * Only stores the four sources; nothing is fetched until get() runs.
   */
  public static AvailableRegionsManagerImpl_Factory create(
      j_2<DateTimeHelper> dateTimeHelperProvider,
      j_2<GetAvailableRegionsUseCase> getAvailableRegionsUseCaseProvider,
      j_2<DataAccess<AvailableRegionsData, o0_2>> dataAccessProvider,
      j_2<AvailableRegionsDataMapper> mapperProvider) {
    return new AvailableRegionsManagerImpl_Factory(dateTimeHelperProvider, getAvailableRegionsUseCaseProvider, dataAccessProvider, mapperProvider);
  }

  public static AvailableRegionsManagerImpl newInstance(DateTimeHelper dateTimeHelper,
      GetAvailableRegionsUseCase getAvailableRegionsUseCase,
      DataAccess<AvailableRegionsData, o0_2> dataAccess, AvailableRegionsDataMapper mapper) {
    return new AvailableRegionsManagerImpl(dateTimeHelper, getAvailableRegionsUseCase, dataAccess, mapper);
  }
}
