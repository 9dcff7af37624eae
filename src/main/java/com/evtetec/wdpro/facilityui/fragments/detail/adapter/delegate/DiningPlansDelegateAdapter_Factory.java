/*
 * Implements the dependency-injection Factory for DiningPlansDelegateAdapter. get() forwards to
 * the static provideInstance, which reads a Context and an analytics tracker from the two
 * providers and constructs a new adapter. As a result, every get() call returns a separate adapter
 * instance. The static create() wraps a pair of providers in a new factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningPlansDelegateAdapter_Factory
    implements Factory<DiningPlansDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get() runs.
   */
  public DiningPlansDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DiningPlansDelegateAdapter get() {
    return provideInstance(contextProvider, analyticsTrackerProvider);
  }

  public static DiningPlansDelegateAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // Each call asks both providers again, so whatever scoping the providers apply decides whether
    // the dependencies are shared.
    return new DiningPlansDelegateAdapter(
        contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static DiningPlansDelegateAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    return new DiningPlansDelegateAdapter_Factory(contextProvider, analyticsTrackerProvider);
  }
}
