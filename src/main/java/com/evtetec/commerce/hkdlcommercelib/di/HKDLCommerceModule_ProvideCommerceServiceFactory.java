/*
 * Supplies CommerceService to the graph: get() resolves an AuthTokenManager and then an
 * HKDLRetrofitManager, and passes both, with the module instance, to the module's
 * provideCommerceService method.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.commerce.hkdlcommercelib.repos.services.CommerceService;
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;
import com.evtetec.hkdlcore.networks.AuthTokenManager;

import dagger.internal.Provider;

public final class HKDLCommerceModule_ProvideCommerceServiceFactory implements Factory<CommerceService> {
  private final HKDLCommerceModule module;

  private final Provider<AuthTokenManager> authTokenManagerProvider;

  private final Provider<HKDLRetrofitManager> retrofitManagerProvider;

  /**
   * Only stores the three references; neither provider is asked for anything until get() runs.
   */
  public HKDLCommerceModule_ProvideCommerceServiceFactory(HKDLCommerceModule module,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HKDLRetrofitManager> retrofitManagerProvider) {
    this.module = module;
    this.authTokenManagerProvider = authTokenManagerProvider;
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public CommerceService get() {
    // Both providers are asked on each call, the token manager first, and the module method runs
    // every time; if the first provider throws, the Retrofit manager is never resolved.
    return provideCommerceService(module, authTokenManagerProvider.get(), retrofitManagerProvider.get());
  }

  public static HKDLCommerceModule_ProvideCommerceServiceFactory create(HKDLCommerceModule module,
      Provider<AuthTokenManager> authTokenManagerProvider,
      Provider<HKDLRetrofitManager> retrofitManagerProvider) {
    return new HKDLCommerceModule_ProvideCommerceServiceFactory(module, authTokenManagerProvider, retrofitManagerProvider);
  }

  /**
   * Usable with instances that are already resolved, so no provider is involved; a null result
   * from the module raises NullPointerException rather than being returned.
   */
  public static CommerceService provideCommerceService(HKDLCommerceModule instance,
      AuthTokenManager authTokenManager, HKDLRetrofitManager retrofitManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommerceService(authTokenManager, retrofitManager));
  }
}
