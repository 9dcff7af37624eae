/*
 * Supplies the HKDLARHttpAPI for injection. get() obtains an HKDLRetrofitManager from its provider
 * and passes it to the module's provideHKDLARAPI, and the static helper rejects a null result. No
 * instance is kept here, so any reuse depends on the module or on an outer scope.
 */
package com.evtetec.hkdlar.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlar.unity.interfaces.HKDLARHttpAPI;
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HKDLARSampleEnvironmentModule_ProvideHKDLARAPIFactory implements Factory<HKDLARHttpAPI> {
  private final HKDLARSampleEnvironmentModule module;

  // This provider is read lazily, on each get(), not when the factory is built.
  private final Provider<HKDLRetrofitManager> retrofitProvider;

  public HKDLARSampleEnvironmentModule_ProvideHKDLARAPIFactory(HKDLARSampleEnvironmentModule module,
      Provider<HKDLRetrofitManager> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HKDLARHttpAPI get() {
    return provideHKDLARAPI(module, retrofitProvider.get());
  }

  public static HKDLARSampleEnvironmentModule_ProvideHKDLARAPIFactory create(
      HKDLARSampleEnvironmentModule module,
      Provider<HKDLRetrofitManager> retrofitProvider) {
    return new HKDLARSampleEnvironmentModule_ProvideHKDLARAPIFactory(module, retrofitProvider);
  }

  public static HKDLARHttpAPI provideHKDLARAPI(HKDLARSampleEnvironmentModule instance,
      HKDLRetrofitManager retrofit) {
    // A null from the module becomes a NullPointerException here rather than a null API being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideHKDLARAPI(retrofit));
  }
}
