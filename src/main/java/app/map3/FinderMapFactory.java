/*
 * Dagger factory whose product is a BaiduMapFragment built from seven providers, with a
 * LocationMonitor first and then the same six dependencies that BaiduMapView takes. The
 * constructor and create only store the providers. get resolves all of them and hands the values
 * to newInstance, which calls the fragment constructor.
 */
package app.map3;

import android.content.Context;

import com.evtetec.wdpro.commons.monitor.LocationMonitor;

import app.facet.status.FacilityStatusRule;

import app.infowindow.MapConfiguration;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.facility4.LiveConfigurations;
import map.tiles.MapTileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinderMapFactory implements Factory<BaiduMapFragment> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<LocationMonitor> locationMonitorProvider;
    private final Provider<MapConfiguration> mapConfigurationProvider;
    private final Provider<MapTileProvider> tileProvider;

    /**
     * Parameter order is positional and must match the BaiduMapFragment constructor: location
     * monitor, map configuration, tiles, status rule, analytics, context, live configurations.
     * create, get and newInstance repeat it, so a change to one must be made in all four.
     */
    public FinderMapFactory(Provider<LocationMonitor> locationMonitorProvider, Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider) {
        this.locationMonitorProvider = locationMonitorProvider;
        this.mapConfigurationProvider = mapConfigurationProvider;
        this.tileProvider = tileProvider;
        this.facilityStatusRuleProvider = facilityStatusRuleProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextProvider = contextProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
    }

    @Override
    public BaiduMapFragment get() {
        // Each call resolves all seven providers again and constructs a separate fragment; the
        // factory holds no instance between calls.
        return newInstance(this.locationMonitorProvider.get(), this.mapConfigurationProvider.get(), this.tileProvider.get(), this.facilityStatusRuleProvider.get(), this.analyticsHelperProvider.get(), this.contextProvider.get(), this.liveConfigurationsProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get is called on
     * the result.
     */
    public static FinderMapFactory create(Provider<LocationMonitor> locationMonitorProvider, Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider) {
        return new FinderMapFactory(locationMonitorProvider, mapConfigurationProvider, tileProvider, facilityStatusRuleProvider, analyticsHelperProvider, contextProvider, liveConfigurationsProvider);
    }

    /**
     * Builds the fragment directly from already resolved values without any Provider; get
     * delegates here, so both paths create it the same way.
     */
    public static BaiduMapFragment newInstance(LocationMonitor locationMonitor, MapConfiguration mapConfiguration, MapTileProvider mapTileProvider, FacilityStatusRule facilityStatusRule, AnalyticsHelper analyticsHelper, Context context, LiveConfigurations liveConfigurations) {
        return new BaiduMapFragment(locationMonitor, mapConfiguration, mapTileProvider, facilityStatusRule, analyticsHelper, context, liveConfigurations);
    }
}
