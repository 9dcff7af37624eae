/*
 * Dagger Factory for the height adapter. get() and the static provideInstance both build a new
 * FacilityFacetHeightDelegateAdapter from the Context the held provider returns, and create wraps
 * a provider in a new factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityFacetHeightDelegateAdapter_Factory implements Factory<FacilityFacetHeightDelegateAdapter> {
  private final Provider<Context> contextProvider;

  public FacilityFacetHeightDelegateAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacilityFacetHeightDelegateAdapter get() {
    return provideInstance(contextProvider);
  }

  public static FacilityFacetHeightDelegateAdapter provideInstance(
      Provider<Context> contextProvider) {
    // The provider is asked for a Context on every build, so each adapter gets whatever the
    // provider returns at that moment.
    return new FacilityFacetHeightDelegateAdapter(contextProvider.get());
  }

  public static FacilityFacetHeightDelegateAdapter_Factory create(
      Provider<Context> contextProvider) {
    return new FacilityFacetHeightDelegateAdapter_Factory(contextProvider);
  }
}
