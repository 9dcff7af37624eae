/*
 * Supplies `AvailableRegionsManagerImpl` instances to a Dagger object graph. `create` stores four
 * providers; each `get` call then takes one value from every provider and passes them to
 * `newInstance`, which calls the constructor directly. Because `get` asks every provider again on
 * each call, whether the manager receives shared or fresh dependencies depends only on how those
 * providers are scoped. `newInstance` can also be called with ready-made values, which skips the
 * providers entirely.
 */
package com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource;

import kotlin.Unit;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DataAccess;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.common.DateTimeHelper;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.region_resource.model.AvailableRegionsData;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.region_resource.GetAvailableRegionsUseCase;

public final class AvailableRegionsManagerImpl_Factory implements Factory<AvailableRegionsManagerImpl> {
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  private final Provider<GetAvailableRegionsUseCase> getAvailableRegionsUseCaseProvider;

  private final Provider<DataAccess<AvailableRegionsData, Unit>> dataAccessProvider;

  private final Provider<AvailableRegionsDataMapper> mapperProvider;

  /**
   * The constructor is private, so `create` is the only way to build this factory.
   */
  private AvailableRegionsManagerImpl_Factory(Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<GetAvailableRegionsUseCase> getAvailableRegionsUseCaseProvider,
      Provider<DataAccess<AvailableRegionsData, Unit>> dataAccessProvider,
      Provider<AvailableRegionsDataMapper> mapperProvider) {
    this.dateTimeHelperProvider = dateTimeHelperProvider;
    this.getAvailableRegionsUseCaseProvider = getAvailableRegionsUseCaseProvider;
    this.dataAccessProvider = dataAccessProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AvailableRegionsManagerImpl get() {
    // The four values are passed in the order of the `AvailableRegionsManagerImpl` constructor's
    // parameters. If that constructor is reordered or extended, this call, `create` and
    // `newInstance` must change together.
    return newInstance(dateTimeHelperProvider.get(), getAvailableRegionsUseCaseProvider.get(), dataAccessProvider.get(), mapperProvider.get());
  }

  public static AvailableRegionsManagerImpl_Factory create(
      Provider<DateTimeHelper> dateTimeHelperProvider,
      Provider<GetAvailableRegionsUseCase> getAvailableRegionsUseCaseProvider,
      Provider<DataAccess<AvailableRegionsData, Unit>> dataAccessProvider,
      Provider<AvailableRegionsDataMapper> mapperProvider) {
    return new AvailableRegionsManagerImpl_Factory(dateTimeHelperProvider, getAvailableRegionsUseCaseProvider, dataAccessProvider, mapperProvider);
  }

  /**
   * Does no injection work of its own: the caller must already hold all four dependencies, and
   * they reach the constructor unchanged.
   */
  public static AvailableRegionsManagerImpl newInstance(DateTimeHelper dateTimeHelper,
      GetAvailableRegionsUseCase getAvailableRegionsUseCase,
      DataAccess<AvailableRegionsData, Unit> dataAccess, AvailableRegionsDataMapper mapper) {
    return new AvailableRegionsManagerImpl(dateTimeHelper, getAvailableRegionsUseCase, dataAccess, mapper);
  }
}
