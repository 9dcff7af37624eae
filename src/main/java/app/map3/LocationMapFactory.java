/*
 * Dagger factory whose product is a MonitoredBaiduMapPresenter built from seven providers. A
 * LocationMonitor comes first, then the presenter dependencies used by ClusterManagerFactory,
 * ending with a MapPinRenderer. The constructor and create only store providers. get resolves them
 * all and passes the values to newInstance, which calls the presenter constructor.
 */
package app.map3;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import app.infowindow.MapConfiguration;

import app.selection2.MapPinRenderer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.facility4.LiveConfigurations;
import map.tiles.MapTileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationMapFactory implements Factory<MonitoredBaiduMapPresenter> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<MapPinRenderer> clusterRendererHelperProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<LocationMonitor> locationMonitorProvider;
    private final Provider<MapConfiguration> mapConfigurationProvider;
    private final Provider<MapTileProvider> tileProvider;

    /**
     * Parameter order is positional: location monitor, map configuration, tiles, analytics,
     * context, live configurations, then the MapPinRenderer last. It matches the presenter
     * constructor, and create, get and newInstance repeat it, so a change must be mirrored in all
     * of them.
     */
    public LocationMapFactory(Provider<LocationMonitor> locationMonitorProvider, Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<MapPinRenderer> clusterRendererHelperProvider) {
        this.locationMonitorProvider = locationMonitorProvider;
        this.mapConfigurationProvider = mapConfigurationProvider;
        this.tileProvider = tileProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextProvider = contextProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.clusterRendererHelperProvider = clusterRendererHelperProvider;
    }

    @Override
    public MonitoredBaiduMapPresenter get() {
        // Each call resolves all seven providers again and returns a new presenter; the factory
        // caches nothing between calls.
        return newInstance(this.locationMonitorProvider.get(), this.mapConfigurationProvider.get(), this.tileProvider.get(), this.analyticsHelperProvider.get(), this.contextProvider.get(), this.liveConfigurationsProvider.get(), this.clusterRendererHelperProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no dependency is resolved until get runs
     * on the returned factory.
     */
    public static LocationMapFactory create(Provider<LocationMonitor> locationMonitorProvider, Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<MapPinRenderer> clusterRendererHelperProvider) {
        return new LocationMapFactory(locationMonitorProvider, mapConfigurationProvider, tileProvider, analyticsHelperProvider, contextProvider, liveConfigurationsProvider, clusterRendererHelperProvider);
    }

    /**
     * Builds the presenter from already resolved values without any Provider; get delegates here,
     * so both paths construct it identically.
     */
    public static MonitoredBaiduMapPresenter newInstance(LocationMonitor locationMonitor, MapConfiguration mapConfiguration, MapTileProvider mapTileProvider, AnalyticsHelper analyticsHelper, Context context, LiveConfigurations liveConfigurations, MapPinRenderer mapPinRenderer) {
        return new MonitoredBaiduMapPresenter(locationMonitor, mapConfiguration, mapTileProvider, analyticsHelper, context, liveConfigurations, mapPinRenderer);
    }
}
