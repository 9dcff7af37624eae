/*
 * Builds DiningCTAProviderImpl objects for Dagger by resolving a context provider and an analytics
 * tracker provider and passing them, in that order, to the injected constructor. Nothing is
 * cached, so each get returns a new provider object.
 */
package com.evtetec.wdpro.hkdl.cta;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningCTAProviderImpl_Factory implements Factory<DiningCTAProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  public DiningCTAProviderImpl_Factory(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DiningCTAProviderImpl get() {
    return provideInstance(contextProvider, analyticsTrackerProvider);
  }

  public static DiningCTAProviderImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // Both providers are resolved on every call; the argument order must match the
    // DiningCTAProviderImpl constructor.
    return new DiningCTAProviderImpl(contextProvider.get(), analyticsTrackerProvider.get());
  }

  public static DiningCTAProviderImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider) {
    // Stores the two providers without resolving them.
    return new DiningCTAProviderImpl_Factory(contextProvider, analyticsTrackerProvider);
  }
}
