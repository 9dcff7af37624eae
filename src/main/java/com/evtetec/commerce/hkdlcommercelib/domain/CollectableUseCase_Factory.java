/*
 * Builds CollectableUseCase objects from an application Context, a CollectableRepository and an
 * HKDLProfileConfiguration. The three providers are stored at construction and read only when
 * get() is called, and each call produces a new use case through newInstance.
 */
package com.evtetec.commerce.hkdlcommercelib.domain;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.data.repository.CollectableRepository;
import com.evtetec.hkdlprofile.HKDLProfileConfiguration;

import javax.inject.Provider;

public final class CollectableUseCase_Factory implements Factory<CollectableUseCase> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<CollectableRepository> collectableRepositoryProvider;

  private final Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider;

  public CollectableUseCase_Factory(Provider<Context> applicationContextProvider,
      Provider<CollectableRepository> collectableRepositoryProvider,
      Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.collectableRepositoryProvider = collectableRepositoryProvider;
    this.hkdlProfileConfigurationProvider = hkdlProfileConfigurationProvider;
  }

  @Override
  public CollectableUseCase get() {
    // Providers are asked in declared order, Context first, and each call yields a new
    // CollectableUseCase. The Context is passed on unchanged.
    return newInstance(applicationContextProvider.get(), collectableRepositoryProvider.get(), hkdlProfileConfigurationProvider.get());
  }

  public static CollectableUseCase_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<CollectableRepository> collectableRepositoryProvider,
      Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
    return new CollectableUseCase_Factory(applicationContextProvider, collectableRepositoryProvider, hkdlProfileConfigurationProvider);
  }

  /**
   * Lets callers that already hold the three objects build the use case without any provider.
   * get() uses it too, so the constructor call lives only here.
   */
  public static CollectableUseCase newInstance(Context applicationContext,
      CollectableRepository collectableRepository,
      HKDLProfileConfiguration hkdlProfileConfiguration) {
    return new CollectableUseCase(applicationContext, collectableRepository, hkdlProfileConfiguration);
  }
}
