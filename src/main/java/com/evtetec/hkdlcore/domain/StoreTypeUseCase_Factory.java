/*
 * Supplies StoreTypeUseCase objects: create keeps a PoiLocationConfigRepository provider, and get
 * fetches a repository from it and hands it to newInstance, which constructs the use case.
 */
package com.evtetec.hkdlcore.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository;

public final class StoreTypeUseCase_Factory implements Factory<StoreTypeUseCase> {
  private final Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider;

  private StoreTypeUseCase_Factory(
      Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider) {
    this.poiLocationConfigRepositoryProvider = poiLocationConfigRepositoryProvider;
  }

  @Override
  public StoreTypeUseCase get() {
    // Builds a new StoreTypeUseCase per call; the repository is taken from the provider at call
    // time, not when the factory was created.
    return newInstance(poiLocationConfigRepositoryProvider.get());
  }

  public static StoreTypeUseCase_Factory create(
      Provider<PoiLocationConfigRepository> poiLocationConfigRepositoryProvider) {
    return new StoreTypeUseCase_Factory(poiLocationConfigRepositoryProvider);
  }

  public static StoreTypeUseCase newInstance(
      PoiLocationConfigRepository poiLocationConfigRepository) {
    return new StoreTypeUseCase(poiLocationConfigRepository);
  }
}
