/*
 * Implements the dependency-injection Factory for FacilityAccessibilityInfoDelegateAdapter. get()
 * forwards to the static provideInstance, which reads a Context and an analytics tracker from the
 * two providers and constructs a new adapter. Every get() call therefore returns a separate
 * adapter instance. The static create() wraps a pair of providers in a new factory.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityAccessibilityInfoDelegateAdapter_Factory
    implements Factory<FacilityAccessibilityInfoDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the providers only; they are first called when get() runs.
   */
  public FacilityAccessibilityInfoDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public FacilityAccessibilityInfoDelegateAdapter get() {
    return provideInstance(contextProvider, analyticsTrackerProvider);
  }

  public static FacilityAccessibilityInfoDelegateAdapter provideInstance(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // Both providers are asked again each time, so their own scoping decides whether the
    // dependencies are shared.
    return new FacilityAccessibilityInfoDelegateAdapter(
        contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static FacilityAccessibilityInfoDelegateAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // Returns a new factory on every call rather than a cached one.
    return new FacilityAccessibilityInfoDelegateAdapter_Factory(
        contextProvider, analyticsTrackerProvider);
  }
}
