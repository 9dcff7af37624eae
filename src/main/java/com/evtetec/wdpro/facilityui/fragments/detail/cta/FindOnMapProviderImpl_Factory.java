/*
 * Dagger factory for FindOnMapProviderImpl. get() passes the tracker and bus providers to
 * provideInstance, which resolves each once and constructs a new FindOnMapProviderImpl.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.cta;

import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindOnMapProviderImpl_Factory implements Factory<FindOnMapProviderImpl> {
  /**
   * Supplies the tracker that the built provider hands to each FindOnMapCTA it creates.
   */
  private final javax.inject.Provider<FacilityUIAnalyticsTracker> actionLocationTrackerProvider;

  /**
   * Whether every built provider posts to the same Bus depends on how this provider is bound.
   */
  private final javax.inject.Provider<Bus> busProvider;

  public FindOnMapProviderImpl_Factory(javax.inject.Provider<FacilityUIAnalyticsTracker> actionLocationTrackerProvider, javax.inject.Provider<Bus> busProvider) {
    this.actionLocationTrackerProvider = actionLocationTrackerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public FindOnMapProviderImpl get() {
    return provideInstance(actionLocationTrackerProvider, busProvider);
  }

  public static FindOnMapProviderImpl provideInstance(javax.inject.Provider<FacilityUIAnalyticsTracker> actionLocationTrackerProvider, javax.inject.Provider<Bus> busProvider) {
    // The tracker is resolved before the bus, and a null provider throws NullPointerException here
    // rather than at construction.
    return new FindOnMapProviderImpl(actionLocationTrackerProvider.get(), busProvider.get());
  }

  public static FindOnMapProviderImpl_Factory create(javax.inject.Provider<FacilityUIAnalyticsTracker> actionLocationTrackerProvider, javax.inject.Provider<Bus> busProvider) {
    return new FindOnMapProviderImpl_Factory(actionLocationTrackerProvider, busProvider);
  }
}
