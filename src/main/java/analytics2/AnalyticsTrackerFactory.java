/*
 * Dagger-style factory for AnalyticsTracker2: get() pulls an AnalyticsHelper and a LocationMonitor
 * from the providers and hands them to newInstance, which can also be called directly with ready
 * instances.
 */
package analytics2;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker2> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<LocationMonitor> locationMonitorProvider;

    public AnalyticsTrackerFactory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<LocationMonitor> locationMonitorProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.locationMonitorProvider = locationMonitorProvider;
    }

    @Override
    public AnalyticsTracker2 get() {
        // The providers are asked again on every call, so whether helper and monitor are shared
        // between trackers depends on how the providers are bound.
        return newInstance(analyticsHelperProvider.get(), locationMonitorProvider.get());
    }

    public static AnalyticsTrackerFactory create(Provider<AnalyticsHelper> analyticsHelper, Provider<LocationMonitor> locationMonitor) {
        return new AnalyticsTrackerFactory(analyticsHelper, locationMonitor);
    }

    public static AnalyticsTracker2 newInstance(AnalyticsHelper analyticsHelper, LocationMonitor locationMonitor) {
        return new AnalyticsTracker2(analyticsHelper, locationMonitor);
    }
}
