/*
 * Produces a WaitTimesListViewModel from the same nine dependencies, in the same order, that
 * FinderFactory uses for FacilityFinderViewModel2. They are a Context, an Otto Bus, the facility
 * data service, a FacilityInfo list, a FacilityConfig, a sort-order String, analytics, a
 * TravelTimeProvider and a NetworkMonitor. Providers are stored at construction, resolved together
 * in get(), and passed through the static newInstance to the view model constructor. The two
 * factories hold separate providers and share nothing at runtime, so changing one leaves the other
 * untouched.
 */
package app.facility5;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.squareup.otto.Bus;

import app.facility.FacilityDataService;
import app.facility.list.FacilityInfo;
import app.facility.map2.FacilityConfig;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import dagger.internal.Factory;
import map.view.TravelTimeProvider;

import java.util.List;

import javax.inject.Provider;

public final class FinderViewFactory implements Factory<WaitTimesListViewModel> {
    private final Provider<Bus> busProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<FacilityDataService> facilityManagerProvider;
    private final Provider<FacilityConfig> facilityConfigProvider;
    private final Provider<NetworkMonitor> reachabilityMonitorProvider;
    /**
     * Supplies the sixth constructor argument. The factory neither parses nor validates the
     * String, so an empty or malformed value reaches the view model as is.
     */
    private final Provider<String> waitTimesSortOrderRegexProvider;
    /**
     * One list reference per get(). It is passed along uncopied, so the view model sees whatever
     * the provider returns.
     */
    private final Provider<List<FacilityInfo>> propertiesProvider;
    /**
     * Provider of a TravelTimeProvider, not a TravelTimeProvider itself. get() unwraps it into the
     * eighth argument.
     */
    private final Provider<TravelTimeProvider> travelTimeProvider;


    /**
     * This parameter order, not the field layout above, is the contract shared with create,
     * newInstance and the WaitTimesListViewModel constructor. All nine provider types are
     * distinct, so a reordering mistake fails to compile rather than silently swapping values.
     */
    public FinderViewFactory ( final Provider<Context> contextProvider,
                               final Provider<Bus> busProvider,
                               final Provider<FacilityDataService> facilityManagerProvider,
                               final Provider<List<FacilityInfo>> propertiesProvider,
                               final Provider<FacilityConfig> facilityConfigProvider,
                               final Provider<String> waitTimesSortOrderRegexProvider,
                               final Provider<AnalyticsHelper> analyticsHelperProvider,
                               final Provider<TravelTimeProvider> travelTimeProvider,
                               final Provider<NetworkMonitor> reachabilityMonitorProvider ) {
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

    /**
     * Only delegates to the constructor with the arguments unchanged.
     */
    public static FinderViewFactory create ( final Provider<Context> contextProvider,
                                             final Provider<Bus> busProvider,
                                             final Provider<FacilityDataService> facilityManagerProvider,
                                             final Provider<List<FacilityInfo>> propertiesProvider,
                                             final Provider<FacilityConfig> facilityConfigProvider,
                                             final Provider<String> waitTimesSortOrderRegexProvider,
                                             final Provider<AnalyticsHelper> analyticsHelperProvider,
                                             final Provider<TravelTimeProvider> travelTimeProvider,
                                             final Provider<NetworkMonitor> reachabilityMonitorProvider ) {
        return new FinderViewFactory( contextProvider, busProvider, facilityManagerProvider, propertiesProvider,
                                      facilityConfigProvider, waitTimesSortOrderRegexProvider,
                                      analyticsHelperProvider, travelTimeProvider,
                                      reachabilityMonitorProvider );
    }

    /**
     * Builds the view model directly from resolved objects. Each call returns a new
     * WaitTimesListViewModel.
     */
    public static WaitTimesListViewModel newInstance ( final Context context, final Bus bus,
                                                       final FacilityDataService facilityManager,
                                                       final List<FacilityInfo> properties,
                                                       final FacilityConfig facilityConfig,
                                                       final String waitTimesSortOrderRegex,
                                                       final AnalyticsHelper analyticsHelper,
                                                       final TravelTimeProvider travelTimeProvider,
                                                       final NetworkMonitor reachabilityMonitor ) {
        return new WaitTimesListViewModel( context, bus, facilityManager, properties,
                                           facilityConfig, waitTimesSortOrderRegex, analyticsHelper, travelTimeProvider,
                                           reachabilityMonitor );
    }

    @Override
    public WaitTimesListViewModel get () {
        // Every get() calls all nine providers in argument order and builds a new view model. This
        // factory caches no result and checks none for null.
        return newInstance( contextProvider.get(), busProvider.get(), facilityManagerProvider.get(), propertiesProvider.get(),
                            facilityConfigProvider.get(), waitTimesSortOrderRegexProvider.get(), analyticsHelperProvider.get(),
                            travelTimeProvider.get(), reachabilityMonitorProvider.get() );
    }

}
