/*
 * Builds FinderViewModel for Dagger from nine providers. The constructor or create() stores them
 * in final fields, and get() forwards them all to static provideInstance. That method reads one
 * value from each provider and passes the nine values to the view model constructor. Among them
 * are a StickyEventBus, a list of Property items and a String passed as the wait-times sort order
 * value. The factory holds no view model between get() calls; whether a provider returns the same
 * object each time is up to that provider.
 */
package com.evtetec.wdpro.facilityui.viewmodels;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.maps.provider.TravelTimeProvider;
import com.evtetec.wdpro.facilityui.model.Property;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class FinderViewModel_Factory implements Factory<FinderViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  /**
   * Supplies the whole List<Property> at once. The list goes straight to the view model
   * constructor as the provider returns it, with no check here.
   */
  private final Provider<List<Property>> propertiesProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<String> waitTimesSortOrderRegexProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * Holds a provider of a TravelTimeProvider, so travelTimeProvider.get() yields the
   * TravelTimeProvider object that the view model receives.
   */
  private final Provider<TravelTimeProvider> travelTimeProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  public FinderViewModel_Factory(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityUIManager> facilityManagerProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<String> waitTimesSortOrderRegexProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TravelTimeProvider> travelTimeProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.facilityManagerProvider = facilityManagerProvider;
    this.propertiesProvider = propertiesProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.waitTimesSortOrderRegexProvider = waitTimesSortOrderRegexProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.travelTimeProvider = travelTimeProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
  }

  @Override
  public FinderViewModel get() {
    // The nine arguments must stay in the same order as provideInstance's parameters. Each has a
    // distinct type, so a swap fails to compile rather than misrouting a value.
    return provideInstance(contextProvider, busProvider, facilityManagerProvider, propertiesProvider,
        facilityConfigProvider, waitTimesSortOrderRegexProvider, analyticsHelperProvider, travelTimeProvider, reachabilityMonitorProvider);
  }

  public static FinderViewModel provideInstance(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityUIManager> facilityManagerProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<String> waitTimesSortOrderRegexProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TravelTimeProvider> travelTimeProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    // Arguments are evaluated left to right, so the context is fetched first and the reachability
    // monitor last. A null provider or a throwing get() aborts the call before FinderViewModel is
    // constructed.
    return new FinderViewModel(contextProvider.get(), busProvider.get(),
        facilityManagerProvider.get(), propertiesProvider.get(), facilityConfigProvider.get(),
        waitTimesSortOrderRegexProvider.get(), analyticsHelperProvider.get(), travelTimeProvider.get(), reachabilityMonitorProvider.get());
  }

  public static FinderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityUIManager> facilityManagerProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<String> waitTimesSortOrderRegexProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TravelTimeProvider> travelTimeProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    // Same result as the public constructor; no provider is read until get() is called.
    return new FinderViewModel_Factory(contextProvider, busProvider, facilityManagerProvider,
        propertiesProvider, facilityConfigProvider, waitTimesSortOrderRegexProvider,
        analyticsHelperProvider, travelTimeProvider, reachabilityMonitorProvider);
  }
}
