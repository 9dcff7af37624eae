/*
 * Builds MapPeekViewModel for Dagger from the same nine provider types, in the same order, that
 * FinderViewModel_Factory takes. The providers are stored once in final fields. get() forwards
 * them to static provideInstance, which reads one value from each and hands the nine values to the
 * MapPeekViewModel constructor. Any change to that constructor's parameters needs the fields, both
 * static methods and get() changed to match.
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

public final class MapPeekViewModel_Factory implements Factory<MapPeekViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  /**
   * Passed to the view model exactly as the provider returns it, with no filtering or null check
   * here, so an empty list goes through unchanged.
   */
  private final Provider<List<Property>> propertiesProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  /**
   * The only String dependency, so its type keeps it from being confused with the others. Whatever
   * the provider returns is passed on unchecked as the wait-times sort order value.
   */
  private final Provider<String> waitTimesSortOrderRegexProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<TravelTimeProvider> travelTimeProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  public MapPeekViewModel_Factory(Provider<Context> contextProvider,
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
  public MapPeekViewModel get() {
    // Delegates to the static method so the factory and any direct caller of provideInstance build
    // the view model the same way.
    return provideInstance(contextProvider, busProvider, facilityManagerProvider, propertiesProvider,
        facilityConfigProvider, waitTimesSortOrderRegexProvider, analyticsHelperProvider,
            travelTimeProvider, reachabilityMonitorProvider);
  }

  public static MapPeekViewModel provideInstance(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityUIManager> facilityManagerProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<String> waitTimesSortOrderRegexProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TravelTimeProvider> travelTimeProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    // Left-to-right evaluation fetches the context first and the reachability monitor last. A null
    // provider throws NullPointerException here, not at factory construction, and a throwing get()
    // leaves no view model built.
    return new MapPeekViewModel(contextProvider.get(), busProvider.get(), facilityManagerProvider
        .get(), propertiesProvider.get(), facilityConfigProvider.get(), waitTimesSortOrderRegexProvider
        .get(), analyticsHelperProvider.get(), travelTimeProvider.get(), reachabilityMonitorProvider.get());
  }

  public static MapPeekViewModel_Factory create(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityUIManager> facilityManagerProvider,
      Provider<List<Property>> propertiesProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<String> waitTimesSortOrderRegexProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<TravelTimeProvider> travelTimeProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
    // Equivalent to the public constructor and reads no provider; lookups wait until get() is
    // called.
    return new MapPeekViewModel_Factory(contextProvider, busProvider, facilityManagerProvider,
        propertiesProvider, facilityConfigProvider, waitTimesSortOrderRegexProvider,
        analyticsHelperProvider, travelTimeProvider, reachabilityMonitorProvider);
  }
}
