/*
 * Builds MagicShotsCTAProviderImpl objects for Dagger from an analytics tracker provider and a
 * context provider, in the same order as the injected constructor. Both are resolved on each get,
 * so every call returns a new provider object.
 */
package com.evtetec.wdpro.hkdl.cta;

import android.content.Context;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagicShotsCTAProviderImpl_Factory implements Factory<MagicShotsCTAProviderImpl> {
  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Context> contextProvider;

  public MagicShotsCTAProviderImpl_Factory(
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MagicShotsCTAProviderImpl get() {
    return provideInstance(analyticsTrackerProvider, contextProvider);
  }

  public static MagicShotsCTAProviderImpl provideInstance(
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider) {
    // The tracker comes first here, unlike the dining and photo factories; swapping the order
    // would not match the constructor.
    return new MagicShotsCTAProviderImpl(analyticsTrackerProvider.get(), contextProvider.get());
  }

  public static MagicShotsCTAProviderImpl_Factory create(
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider,
      Provider<Context> contextProvider) {
    // Stores the two providers without resolving them.
    return new MagicShotsCTAProviderImpl_Factory(analyticsTrackerProvider, contextProvider);
  }
}
