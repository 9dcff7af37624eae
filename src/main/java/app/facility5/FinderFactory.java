/*
 * Produces a FacilityFinderViewModel2 from nine dependencies: an Android Context, an Otto Bus, the
 * facility data service, a FacilityInfo list, a FacilityConfig, a sort-order String, analytics, a
 * TravelTimeProvider and a NetworkMonitor. The constructor or create stores a provider for each,
 * and get() resolves them all and delegates to the static newInstance. newInstance then calls the
 * view model constructor with the values in the same order. FinderViewFactory takes the same nine
 * providers in the same order but builds a WaitTimesListViewModel, and the two factories share no
 * state.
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

public final class FinderFactory implements Factory<FacilityFinderViewModel2> {
    private final Provider<Bus> busProvider;
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<FacilityDataService> facilityManagerProvider;

    private final Provider<FacilityConfig> facilityConfigProvider;
    private final Provider<NetworkMonitor> reachabilityMonitorProvider;
    /**
     * Typed as a bare String, so the compiler checks only that a String lands in the sixth
     * argument slot. This factory passes the regex text through without reading it.
     */
    private final Provider<String> waitTimesSortOrderRegexProvider;
    /**
     * The list is resolved once per get() and handed to the view model as the same reference. This
     * factory neither copies nor inspects it.
     */
    private final Provider<List<FacilityInfo>> propertiesProvider;
    /**
     * Holds a Provider whose value is itself a TravelTimeProvider. get() yields that object, which
     * becomes the eighth constructor argument.
     */
    private final Provider<TravelTimeProvider> travelTimeProvider;


    /**
     * Argument order here differs from field declaration order and is the order used by create,
     * newInstance and get(). Keep all four in step when adding or removing a dependency.
     */
    public FinderFactory ( final Provider<Context> contextProvider,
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

    public static FinderFactory create ( final Provider<Context> contextProvider,
                                         final Provider<Bus> busProvider,
                                         final Provider<FacilityDataService> facilityManagerProvider,
                                         final Provider<List<FacilityInfo>> propertiesProvider,
                                         final Provider<FacilityConfig> facilityConfigProvider,
                                         final Provider<String> waitTimesSortOrderRegexProvider,
                                         final Provider<AnalyticsHelper> analyticsHelperProvider,
                                         final Provider<TravelTimeProvider> travelTimeProvider,
                                         final Provider<NetworkMonitor> reachabilityMonitorProvider ) {
        return new FinderFactory( contextProvider, busProvider, facilityManagerProvider, propertiesProvider,
                                               facilityConfigProvider, waitTimesSortOrderRegexProvider,
                                               analyticsHelperProvider, travelTimeProvider,
                                               reachabilityMonitorProvider );
    }

    /**
     * Lets callers that already have the nine resolved objects build the view model without
     * providers. Each call creates a new FacilityFinderViewModel2.
     */
    public static FacilityFinderViewModel2 newInstance ( final Context context, final Bus bus,
                                                         final FacilityDataService facilityManager,
                                                         final List<FacilityInfo> properties,
                                                         final FacilityConfig facilityConfig,
                                                         final String waitTimesSortOrderRegex,
                                                         final AnalyticsHelper analyticsHelper,
                                                         final TravelTimeProvider travelTimeProvider,
                                                         final NetworkMonitor reachabilityMonitor ) {
        return new FacilityFinderViewModel2( context, bus, facilityManager, properties,
                                             facilityConfig, waitTimesSortOrderRegex, analyticsHelper, travelTimeProvider,
                                             reachabilityMonitor );
    }

    @Override
    public FacilityFinderViewModel2 get () {
        // Every get() calls all nine providers, in argument order. None of the results is checked
        // for null before it reaches the constructor.
        return newInstance( contextProvider.get(), busProvider.get(), facilityManagerProvider.get(), propertiesProvider.get(),
                            facilityConfigProvider.get(), waitTimesSortOrderRegexProvider.get(), analyticsHelperProvider.get(),
                            travelTimeProvider.get(), reachabilityMonitorProvider.get() );
    }


}
