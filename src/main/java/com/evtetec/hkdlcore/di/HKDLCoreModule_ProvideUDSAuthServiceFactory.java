/*
 * Supplies UDSService from the module's provideUDSAuthService, passing the HKDLRetrofitManager
 * resolved from retrofitProvider at each get().
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;
import com.evtetec.hkdlcore.services.UDSService;

import javax.inject.Provider;

public final class HKDLCoreModule_ProvideUDSAuthServiceFactory implements Factory<UDSService> {
  private final HKDLCoreModule module;

  /**
   * Typed as javax.inject.Provider, so any implementation of that standard interface can be passed
   * to create.
   */
  private final Provider<HKDLRetrofitManager> retrofitProvider;

  public HKDLCoreModule_ProvideUDSAuthServiceFactory(HKDLCoreModule module,
      Provider<HKDLRetrofitManager> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UDSService get() {
    return provideUDSAuthService(module, retrofitProvider.get());
  }

  public static HKDLCoreModule_ProvideUDSAuthServiceFactory create(HKDLCoreModule module,
      Provider<HKDLRetrofitManager> retrofitProvider) {
    return new HKDLCoreModule_ProvideUDSAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * The method name says auth while the produced type is UDSService. A null from the module stops
   * here with NullPointerException.
   */
  public static UDSService provideUDSAuthService(HKDLCoreModule instance, HKDLRetrofitManager retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideUDSAuthService(retrofit));
  }
}
