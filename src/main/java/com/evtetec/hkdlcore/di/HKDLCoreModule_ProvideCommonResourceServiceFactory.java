/*
 * Obtains CommonResourceService from the module's provideCommonResourceService, giving it the
 * HKDLRetrofitManager from retrofitProvider. The manager is resolved on each get(), and a null
 * service is rejected with NullPointerException.
 */
package com.evtetec.hkdlcore.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;
import com.evtetec.hkdlcore.services.CommonResourceService;

import dagger.internal.Provider;

public final class HKDLCoreModule_ProvideCommonResourceServiceFactory implements Factory<CommonResourceService> {
  private final HKDLCoreModule module;

  /**
   * The provider yields HKDLRetrofitManager, which the module method receives under the parameter
   * name retrofit.
   */
  private final Provider<HKDLRetrofitManager> retrofitProvider;

  public HKDLCoreModule_ProvideCommonResourceServiceFactory(HKDLCoreModule module,
      Provider<HKDLRetrofitManager> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonResourceService get() {
    return provideCommonResourceService(module, retrofitProvider.get());
  }

  /**
   * Two factories created with the same module and provider still call the module separately on
   * each get().
   */
  public static HKDLCoreModule_ProvideCommonResourceServiceFactory create(HKDLCoreModule module,
      Provider<HKDLRetrofitManager> retrofitProvider) {
    return new HKDLCoreModule_ProvideCommonResourceServiceFactory(module, retrofitProvider);
  }

  public static CommonResourceService provideCommonResourceService(HKDLCoreModule instance,
      HKDLRetrofitManager retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommonResourceService(retrofit));
  }
}
