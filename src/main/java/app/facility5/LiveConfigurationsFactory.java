/*
 * Assembles a MapViewModel from six dependencies: a MapDataSourceFactory, analytics, a
 * CrashHelper, a NetworkMonitor, a PreferenceChangeTracker and a LiveConfigurations object. The
 * constructor or create keeps a provider for each. get() resolves all six and hands them to the
 * static newInstance, which calls the MapViewModel constructor in the same order. The six stored
 * providers are the only state kept between calls.
 */
package app.facility5;

import com.evtetec.wdpro.commons.monitor.NetworkMonitor;

import app.database.di.PreferenceChangeTracker;
import app.facility4.LiveConfigurations;
import app.map2.MapDataSourceFactory;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveConfigurationsFactory implements Factory<MapViewModel> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * Supplies the LiveConfigurations instance, the last constructor argument of MapViewModel.
     */
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    /**
     * Yields a MapDataSourceFactory, which newInstance receives as the parameter named dataSource
     * and passes as the first constructor argument.
     */
    private final Provider<MapDataSourceFactory> dataSourceProvider;
    /**
     * Supplies a PreferenceChangeTracker, whose value is the fifth constructor argument.
     */
    private final Provider<PreferenceChangeTracker> filterSharedPreferencesWrapperProvider;

    private final Provider<NetworkMonitor> reachabilityMonitorProvider;

    /**
     * Parameter order (data source, analytics, crash, network, preferences, live configurations)
     * is the same in create, newInstance and get(), and differs from field declaration order. Keep
     * every place in step when changing the list.
     */
    public LiveConfigurationsFactory ( final Provider<MapDataSourceFactory> dataSourceProvider,
                                      final Provider<AnalyticsHelper> analyticsHelperProvider,
                                      final Provider<CrashHelper> crashHelperProvider,
                                      final Provider<NetworkMonitor> reachabilityMonitorProvider,
                                      final Provider<PreferenceChangeTracker> filterSharedPreferencesWrapperProvider,
                                      final Provider<LiveConfigurations> liveConfigurationsProvider ) {
        this.dataSourceProvider = dataSourceProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.reachabilityMonitorProvider = reachabilityMonitorProvider;
        this.filterSharedPreferencesWrapperProvider = filterSharedPreferencesWrapperProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
    }

    public static LiveConfigurationsFactory create ( final Provider<MapDataSourceFactory> dataSourceProvider,
                                                    final Provider<AnalyticsHelper> analyticsHelperProvider,
                                                    final Provider<CrashHelper> crashHelperProvider,
                                                    final Provider<NetworkMonitor> reachabilityMonitorProvider,
                                                    final Provider<PreferenceChangeTracker> filterSharedPreferencesWrapperProvider,
                                                    final Provider<LiveConfigurations> liveConfigurationsProvider ) {
        return new LiveConfigurationsFactory( dataSourceProvider, analyticsHelperProvider,
                                              crashHelperProvider, reachabilityMonitorProvider,
                                              filterSharedPreferencesWrapperProvider,
                                              liveConfigurationsProvider );
    }

    /**
     * Returns a new MapViewModel per call from objects the caller has already resolved, with no
     * providers involved.
     */
    public static MapViewModel newInstance ( final MapDataSourceFactory dataSource,
                                            final AnalyticsHelper analyticsHelper,
                                            final CrashHelper crashHelper,
                                            final NetworkMonitor reachabilityMonitor,
                                            final PreferenceChangeTracker filterSharedPreferencesWrapper,
                                            final LiveConfigurations liveConfigurations ) {
        return new MapViewModel( dataSource, analyticsHelper, crashHelper, reachabilityMonitor,
                                                filterSharedPreferencesWrapper, liveConfigurations );
    }

    @Override
    public MapViewModel get () {
        // Resolves the six providers in argument order on every call. An exception thrown by any
        // provider's get() propagates out before the view model is constructed, and later
        // providers are not called.
        return newInstance( dataSourceProvider.get(), analyticsHelperProvider.get(), crashHelperProvider.get(),
                            reachabilityMonitorProvider.get(), filterSharedPreferencesWrapperProvider.get(),
                            liveConfigurationsProvider.get() );
    }
}
