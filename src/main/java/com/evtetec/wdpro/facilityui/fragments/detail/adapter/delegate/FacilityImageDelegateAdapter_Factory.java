/*
 * Dagger Factory for FacilityImageDelegateAdapter that stores a Context provider and a
 * FacilityConfig provider. Both get() and the static provideInstance build a new adapter from the
 * values those providers return, while create makes a factory from the two providers.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityImageDelegateAdapter_Factory implements Factory<FacilityImageDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  /**
   * Stores the providers as given; neither is resolved until an adapter is built.
   */
  public FacilityImageDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<FacilityConfig> facilityConfigProvider) {
    this.contextProvider = contextProvider;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  @Override
  public FacilityImageDelegateAdapter get() {
    return provideInstance(contextProvider, facilityConfigProvider);
  }

  public static FacilityImageDelegateAdapter provideInstance(Provider<Context> contextProvider,
      Provider<FacilityConfig> facilityConfigProvider) {
    // Arguments go in constructor order, the context first and then the facility config.
    return new FacilityImageDelegateAdapter(contextProvider.get(), facilityConfigProvider.get());
  }

  public static FacilityImageDelegateAdapter_Factory create(Provider<Context> contextProvider,
      Provider<FacilityConfig> facilityConfigProvider) {
    return new FacilityImageDelegateAdapter_Factory(contextProvider, facilityConfigProvider);
  }
}
