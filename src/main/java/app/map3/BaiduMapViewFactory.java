/*
 * Dagger factory that supplies BaiduMapView instances, taking each of its six dependencies from
 * its own Provider. The constructor and create only store providers, and nothing is resolved until
 * get runs. newInstance builds a view straight from ready values, and get delegates to it.
 */
package app.map3;

import android.content.Context;

import app.facet.status.FacilityStatusRule;

import app.infowindow.MapConfiguration;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.facility4.LiveConfigurations;
import map.tiles.MapTileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaiduMapViewFactory implements Factory<BaiduMapView> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<MapConfiguration> mapConfigurationProvider;
    private final Provider<MapTileProvider> tileProvider;

    /**
     * Parameters are positional and follow the BaiduMapView constructor order: map configuration,
     * tiles, status rule, analytics, context, live configurations. create and newInstance must
     * keep the same order.
     */
    public BaiduMapViewFactory(Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider) {
        this.mapConfigurationProvider = mapConfigurationProvider;
        this.tileProvider = tileProvider;
        this.facilityStatusRuleProvider = facilityStatusRuleProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextProvider = contextProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
    }

    @Override
    public BaiduMapView get() {
        // Each call resolves all six providers again and constructs a separate view; the factory
        // keeps no instance.
        return newInstance(this.mapConfigurationProvider.get(), this.tileProvider.get(), this.facilityStatusRuleProvider.get(), this.analyticsHelperProvider.get(), this.contextProvider.get(), this.liveConfigurationsProvider.get());
    }

    public static BaiduMapViewFactory create(Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider) {
        return new BaiduMapViewFactory(mapConfigurationProvider, tileProvider, facilityStatusRuleProvider, analyticsHelperProvider, contextProvider, liveConfigurationsProvider);
    }

    /**
     * The returned view only holds its dependencies; its map, cluster manager and location client
     * stay null until onCreateView runs on it.
     */
    public static BaiduMapView newInstance(MapConfiguration mapConfiguration, MapTileProvider mapTileProvider, FacilityStatusRule facilityStatusRule, AnalyticsHelper analyticsHelper, Context context, LiveConfigurations liveConfigurations) {
        return new BaiduMapView(mapConfiguration, mapTileProvider, facilityStatusRule, analyticsHelper, context, liveConfigurations);
    }
}
