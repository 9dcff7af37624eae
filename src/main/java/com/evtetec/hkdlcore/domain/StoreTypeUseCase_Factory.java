package com.evtetec.hkdlcore.domain;

import cc0.e_2;
import cc0.j_2;

import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository;

public final class StoreTypeUseCase_Factory implements e_2<StoreTypeUseCase> {
  private final j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider;

  private StoreTypeUseCase_Factory(
      j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider) {
    this.poiLocationConfigRepositoryProvider = poiLocationConfigRepositoryProvider;
  }

  /**
   * Reads the provider on every call, so each get() returns a new use case built with the
   * repository the provider returns at that moment.
   */
  @Override
  public StoreTypeUseCase get() {
    return newInstance(poiLocationConfigRepositoryProvider.get());
  }

  public static StoreTypeUseCase_Factory create(
      j_2<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider) {
    return new StoreTypeUseCase_Factory(poiLocationConfigRepositoryProvider);
  }

  public static StoreTypeUseCase newInstance(
      PoiLocationConfigRepository poiLocationConfigRepository) {
    return new StoreTypeUseCase(poiLocationConfigRepository);
  }
}
