/*
 * Dagger factory for SearchScreenViewModel, built from eleven dependencies: a context, an event
 * bus, facility config and data service, a suggestion source, an analytics tracker, a network
 * monitor, a list of facility types, a version checker and two coroutine dispatchers. The
 * constructor or create stores one provider per dependency. Each get() call resolves all of them
 * and forwards the values to newInstance, which calls the view model's constructor. The factory
 * itself keeps no view model, so get() constructs a new one on every call.
 */
package search;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.squareup.otto.Bus;

import app.facility.FacilityDataService;
import app.facility.data.SearchSuggestionSource;
import app.facility.list.FacilityType;
import app.facility.map2.FacilityConfig;
import app.glue.AppVersionChecker;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory, so component code obtains the view model through get().
 */
public final class SearchScreenFactory implements Factory<SearchScreenViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<Bus> busProvider;
    private final Provider<FacilityConfig> configProvider;
    private final Provider<FacilityDataService> facilityManagerProvider;
    private final Provider<SearchSuggestionSource> searchSuggestionsRepositoryProvider;
    private final Provider<SearchAnalyticsTracker> searchScreenAnalyticsProvider;
    private final Provider<NetworkMonitor> reachabilityMonitorProvider;
    /**
     * The binding is matched on the full parameterized type, so the component must supply a List
     * of FacilityType, not a raw List.
     */
    private final Provider<List<FacilityType>> facilityTypesProvider;
    private final Provider<AppVersionChecker> appVersionUtilsProvider;
    /**
     * Both dispatcher providers share the type CoroutineDispatcher, so in this class only their
     * position tells them apart; the general dispatcher must come first and the IO one second, and
     * the compiler will not catch a swap.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public SearchScreenFactory(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<FacilityConfig> configProvider,
            Provider<FacilityDataService> facilityManagerProvider,
            Provider<SearchSuggestionSource> searchSuggestionsRepositoryProvider,
            Provider<SearchAnalyticsTracker> searchScreenAnalyticsProvider,
            Provider<NetworkMonitor> reachabilityMonitorProvider,
            Provider<List<FacilityType>> facilityTypesProvider,
            Provider<AppVersionChecker> appVersionUtilsProvider,
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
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
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    /**
     * Takes arguments in the same order as the constructor, including the two dispatcher
     * providers, which must not be swapped.
     */
    public static SearchScreenFactory create(
            Provider<Context> contextProvider,
            Provider<Bus> busProvider,
            Provider<FacilityConfig> configProvider,
            Provider<FacilityDataService> facilityManagerProvider,
            Provider<SearchSuggestionSource> searchSuggestionsRepositoryProvider,
            Provider<SearchAnalyticsTracker> searchScreenAnalyticsProvider,
            Provider<NetworkMonitor> reachabilityMonitorProvider,
            Provider<List<FacilityType>> facilityTypesProvider,
            Provider<AppVersionChecker> appVersionUtilsProvider,
            Provider<CoroutineDispatcher> dispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new SearchScreenFactory(
                contextProvider,
                busProvider,
                configProvider,
                facilityManagerProvider,
                searchSuggestionsRepositoryProvider,
                searchScreenAnalyticsProvider,
                reachabilityMonitorProvider,
                facilityTypesProvider,
                appVersionUtilsProvider,
                dispatcherProvider,
                ioDispatcherProvider);
    }

    /**
     * Builds the view model from values the caller has already resolved; anyone calling it by hand
     * must pass dispatcher before ioDispatcher, since both have the same type.
     */
    public static SearchScreenViewModel newInstance(
            Context context,
            Bus bus,
            FacilityConfig config,
            FacilityDataService facilityManager,
            SearchSuggestionSource searchSuggestionsRepository,
            SearchAnalyticsTracker searchScreenAnalytics,
            NetworkMonitor reachabilityMonitor,
            List<FacilityType> facilityTypes,
            AppVersionChecker appVersionUtils,
            CoroutineDispatcher dispatcher,
            CoroutineDispatcher ioDispatcher) {
        // Arguments follow the order of newInstance's parameters; because the two dispatchers have
        // one type, their order here decides which one the view model treats as the IO dispatcher.
        return new SearchScreenViewModel(
                context,
                bus,
                config,
                facilityManager,
                searchSuggestionsRepository,
                searchScreenAnalytics,
                reachabilityMonitor,
                facilityTypes,
                appVersionUtils,
                dispatcher,
                ioDispatcher);
    }

    @Override
    public SearchScreenViewModel get() {
        // All eleven providers are resolved on every call, in parameter order; if any of them
        // throws, the view model is never constructed, and each value is new or shared depending
        // on that provider's scope.
        return newInstance(
                contextProvider.get(),
                busProvider.get(),
                configProvider.get(),
                facilityManagerProvider.get(),
                searchSuggestionsRepositoryProvider.get(),
                searchScreenAnalyticsProvider.get(),
                reachabilityMonitorProvider.get(),
                facilityTypesProvider.get(),
                appVersionUtilsProvider.get(),
                dispatcherProvider.get(),
                ioDispatcherProvider.get());
    }
}
