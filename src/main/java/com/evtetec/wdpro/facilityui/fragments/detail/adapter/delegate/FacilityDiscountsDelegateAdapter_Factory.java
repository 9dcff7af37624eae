/*
 * Dagger factory that builds FacilityDiscountsDelegateAdapter from a Context and a
 * FacilityUIAnalyticsTracker, each taken from its own Provider.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityDiscountsDelegateAdapter_Factory implements Factory<FacilityDiscountsDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider;

  public FacilityDiscountsDelegateAdapter_Factory(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.facilityUIAnalyticsTrackerProvider = facilityUIAnalyticsTrackerProvider;
  }

  @Override
  public FacilityDiscountsDelegateAdapter get() {
    // Delegates to provideInstance, so each call yields a new adapter.
    return provideInstance(contextProvider, facilityUIAnalyticsTrackerProvider);
  }

  public static FacilityDiscountsDelegateAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider) {
    // Both Providers are asked in argument order, context first and then the tracker. Whether they
    // return shared instances is up to the Providers.
    return new FacilityDiscountsDelegateAdapter(contextProvider.get(), facilityUIAnalyticsTrackerProvider.get());
  }

  public static FacilityDiscountsDelegateAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> facilityUIAnalyticsTrackerProvider) {
    // Only stores the Providers; nothing is built until get() is called.
    return new FacilityDiscountsDelegateAdapter_Factory(contextProvider, facilityUIAnalyticsTrackerProvider);
  }
}
