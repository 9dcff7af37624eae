/*
 * Builds the deep-link navigation provider on each get(). It resolves the context at call time,
 * wraps the repository provider in a Lazy, and passes both to the module method, rejecting a null
 * result. Nothing in this class caches the provider it returns.
 */
package com.evtetec.wdpro.facilityui;

import android.content.Context;

import com.evtetec.wdpro.commons.deeplink.DeepLinkNavigationProvider;
import com.evtetec.wdpro.facility.repository.FacilityRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacilityUIModule_ProvideFacilityDeepLinksFactory implements Factory<DeepLinkNavigationProvider> {
  private final FacilityUIModule module;

  private final Provider<Context> contextProvider;

  /**
   * Stored unresolved; the repository provider is only read through the Lazy built in
   * provideInstance.
   */
  private final Provider<FacilityRepository> facilityRepositoryProvider;

  public FacilityUIModule_ProvideFacilityDeepLinksFactory(FacilityUIModule module,
      Provider<Context> contextProvider, Provider<FacilityRepository> facilityRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.facilityRepositoryProvider = facilityRepositoryProvider;
  }

  @Override
  public DeepLinkNavigationProvider get() {
    return provideInstance(module, contextProvider, facilityRepositoryProvider);
  }

  public static DeepLinkNavigationProvider provideInstance(FacilityUIModule module,
      Provider<Context> contextProvider, Provider<FacilityRepository> facilityRepositoryProvider) {
    // The context is fetched immediately. DoubleCheck.lazy defers facilityRepositoryProvider.get()
    // until the menu route first needs a lookup, and then returns that same repository on later
    // calls.
    return proxyProvideFacilityDeepLinks(module, contextProvider.get(), DoubleCheck.lazy(facilityRepositoryProvider));
  }

  public static FacilityUIModule_ProvideFacilityDeepLinksFactory create(FacilityUIModule module,
      Provider<Context> contextProvider, Provider<FacilityRepository> facilityRepositoryProvider) {
    return new FacilityUIModule_ProvideFacilityDeepLinksFactory(module, contextProvider, facilityRepositoryProvider);
  }

  public static DeepLinkNavigationProvider proxyProvideFacilityDeepLinks(FacilityUIModule
      instance, Context context, Lazy<FacilityRepository> facilityRepositoryLazy) {
    // A null from provideFacilityDeepLinks raises a NullPointerException with this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideFacilityDeepLinks(context, facilityRepositoryLazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
