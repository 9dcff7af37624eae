/*
 * Dagger Factory that builds a FacilityHowToGetFPDelegateAdapter from three providers held since
 * construction: a Context, a FacilityUIAnalyticsTracker and LiveConfigurations. get() forwards the
 * stored providers to the static provideInstance, which resolves each one and calls the adapter
 * constructor. create is the static way to make a factory from the three providers.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;

import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facilityui.analytics.FacilityUIAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityHowToGetFPDelegateAdapter_Factory implements Factory<FacilityHowToGetFPDelegateAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  /**
   * Only stores the providers; none of them is resolved until an adapter is built.
   */
  public FacilityHowToGetFPDelegateAdapter_Factory(Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
  }

  @Override
  public FacilityHowToGetFPDelegateAdapter get() {
    return provideInstance(contextProvider, analyticsTrackerProvider, liveConfigurationsProvider);
  }

  public static FacilityHowToGetFPDelegateAdapter provideInstance(Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    // Each call fetches all three dependencies and returns a new adapter, passing them in
    // constructor order: context, then tracker, then configurations.
    return new FacilityHowToGetFPDelegateAdapter(contextProvider.get(), analyticsTrackerProvider.get(), liveConfigurationsProvider.get());
  }

  public static FacilityHowToGetFPDelegateAdapter_Factory create(
      Provider<Context> contextProvider,
      Provider<FacilityUIAnalyticsTracker> analyticsTrackerProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider) {
    return new FacilityHowToGetFPDelegateAdapter_Factory(contextProvider, analyticsTrackerProvider, liveConfigurationsProvider);
  }
}
