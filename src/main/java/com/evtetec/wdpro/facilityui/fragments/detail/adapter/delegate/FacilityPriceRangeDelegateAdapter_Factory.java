/*
 * Dagger Factory that builds a new FacilityPriceRangeDelegateAdapter from its stored Context
 * provider on each get() or provideInstance call; create wraps a provider in a new factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityPriceRangeDelegateAdapter_Factory implements Factory<FacilityPriceRangeDelegateAdapter> {
  private final Provider<Context> contextProvider;

  public FacilityPriceRangeDelegateAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityPriceRangeDelegateAdapter get() {
    return provideInstance(contextProvider);
  }

  public static FacilityPriceRangeDelegateAdapter provideInstance(Provider<Context> contextProvider) {
    // The provider is asked for a Context on every call, so adapters share a Context only if the
    // provider returns the same one.
    return new FacilityPriceRangeDelegateAdapter(contextProvider.get());
  }

  public static FacilityPriceRangeDelegateAdapter_Factory create(
      Provider<Context> contextProvider) {
    return new FacilityPriceRangeDelegateAdapter_Factory(contextProvider);
  }
}
