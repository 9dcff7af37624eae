/*
 * Supplies a DelegateAdapter to dependency injection by taking a TourTimesDelegateAdapter from its
 * Provider and passing it to the module's provideTourTimesAdapter. Calls run from get() to
 * provideInstance to proxyProvideTourTimesAdapter, and the result comes back only if it is
 * non-null.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate.TourTimesDelegateAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached adapter. Each get() resolves the delegate provider and calls the module again,
 * so any reuse depends on the Provider and module passed in.
 */
public final class FacilityDetailModule_ProvideTourTimesAdapterFactory implements Factory<DelegateAdapter> {
  private final FacilityDetailModule module;

  private final Provider<TourTimesDelegateAdapter> tourTimesDelegateAdapterProvider;

  public FacilityDetailModule_ProvideTourTimesAdapterFactory(
      FacilityDetailModule module,
      Provider<TourTimesDelegateAdapter> tourTimesDelegateAdapterProvider) {
    this.module = module;
    this.tourTimesDelegateAdapterProvider = tourTimesDelegateAdapterProvider;
  }

  @Override
  public DelegateAdapter get() {
    return provideInstance(module, tourTimesDelegateAdapterProvider);
  }

  public static DelegateAdapter provideInstance(
      FacilityDetailModule module,
      Provider<TourTimesDelegateAdapter> tourTimesDelegateAdapterProvider) {
    return proxyProvideTourTimesAdapter(module, tourTimesDelegateAdapterProvider.get());
  }

  public static FacilityDetailModule_ProvideTourTimesAdapterFactory create(
      FacilityDetailModule module,
      Provider<TourTimesDelegateAdapter> tourTimesDelegateAdapterProvider) {
    return new FacilityDetailModule_ProvideTourTimesAdapterFactory(module, tourTimesDelegateAdapterProvider);
  }

  public static DelegateAdapter proxyProvideTourTimesAdapter(FacilityDetailModule instance,
      TourTimesDelegateAdapter tourTimesDelegateAdapter) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null adapter from this path.
    return Preconditions.checkNotNull(instance.provideTourTimesAdapter(tourTimesDelegateAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
