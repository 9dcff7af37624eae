/*
 * Builds SearchScreenViewModel instances for Dagger from ten stored providers. The constructor
 * only keeps the providers. get() hands them to the static provideInstance, which resolves each
 * one and passes the results to the view model constructor. create is a static entry point that
 * wraps the same providers in a new factory. Calls share no state beyond the stored providers.
 */
package com.evtetec.wdpro.facilityui.search;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.commons.utils.AppVersionUtils;
import com.evtetec.wdpro.facility.repository.SearchSuggestionsRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.FacilityType;
import com.squareup.otto.StickyEventBus;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchScreenViewModel_Factory implements Factory<SearchScreenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<StickyEventBus> busProvider;

  private final Provider<FacilityConfig> configProvider;

  private final Provider<FacilityUIManager> facilityManagerProvider;

  private final Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider;

  private final Provider<SearchScreenAnalytics> searchScreenAnalyticsProvider;

  private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

  /**
   * The whole List of FacilityType is supplied as one injected value, so the binding must provide
   * a list rather than single types.
   */
  private final Provider<List<FacilityType>> facilityTypesProvider;

  private final Provider<AppVersionUtils> appVersionUtilsProvider;

  /**
   * The code here does not choose a dispatcher, so which threads run the view model's coroutines
   * depends on what this provider is bound to.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SearchScreenViewModel_Factory(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityConfig> configProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider,
      Provider<SearchScreenAnalytics> searchScreenAnalyticsProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<List<FacilityType>> facilityTypesProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Providers are stored unresolved, so no dependency is looked up until get() runs and building
    // the factory costs nothing beyond these assignments.
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.configProvider = configProvider;
    this.facilityManagerProvider = facilityManagerProvider;
    this.searchSuggestionsRepositoryProvider = searchSuggestionsRepositoryProvider;
    this.searchScreenAnalyticsProvider = searchScreenAnalyticsProvider;
    this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    this.facilityTypesProvider = facilityTypesProvider;
    this.appVersionUtilsProvider = appVersionUtilsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchScreenViewModel get() {
    // Each call yields a fresh view model, because provideInstance asks every provider again
    // instead of reusing earlier results.
    return provideInstance(contextProvider, busProvider, configProvider, facilityManagerProvider, searchSuggestionsRepositoryProvider, searchScreenAnalyticsProvider, reachabilityMonitorProvider, facilityTypesProvider, appVersionUtilsProvider, dispatcherProvider);
  }

  /**
   * Static, so code that holds the providers but no factory can build a view model directly; it
   * does the same work as get().
   */
  public static SearchScreenViewModel provideInstance(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityConfig> configProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider,
      Provider<SearchScreenAnalytics> searchScreenAnalyticsProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<List<FacilityType>> facilityTypesProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Provider results are passed by position and evaluated left to right, so this order must
    // match SearchScreenViewModel's constructor parameters. Any reordering there needs the same
    // reordering of these get() calls.
    return new SearchScreenViewModel(contextProvider.get(), busProvider.get(), configProvider.get(), facilityManagerProvider.get(), searchSuggestionsRepositoryProvider.get(), searchScreenAnalyticsProvider.get(), reachabilityMonitorProvider.get(), facilityTypesProvider.get(), appVersionUtilsProvider.get(), dispatcherProvider.get());
  }

  public static SearchScreenViewModel_Factory create(Provider<Context> contextProvider,
      Provider<StickyEventBus> busProvider, Provider<FacilityConfig> configProvider,
      Provider<FacilityUIManager> facilityManagerProvider,
      Provider<SearchSuggestionsRepository> searchSuggestionsRepositoryProvider,
      Provider<SearchScreenAnalytics> searchScreenAnalyticsProvider,
      Provider<ReachabilityMonitor> reachabilityMonitorProvider,
      Provider<List<FacilityType>> facilityTypesProvider,
      Provider<AppVersionUtils> appVersionUtilsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Equivalent to calling the constructor, and takes the providers in the same order.
    return new SearchScreenViewModel_Factory(contextProvider, busProvider, configProvider, facilityManagerProvider, searchSuggestionsRepositoryProvider, searchScreenAnalyticsProvider, reachabilityMonitorProvider, facilityTypesProvider, appVersionUtilsProvider, dispatcherProvider);
  }
}
