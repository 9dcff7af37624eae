/*
 * Dagger factory whose product is a BaiduMapPresenter built from six providers: map configuration,
 * tiles, analytics, context, live configurations and a MapPinRenderer. The constructor and create
 * only keep the providers. get resolves them and passes the values to newInstance, which calls the
 * presenter constructor.
 */
package app.map3;

import android.content.Context;

import app.infowindow.MapConfiguration;

import app.selection2.MapPinRenderer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.facility4.LiveConfigurations;
import map.tiles.MapTileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClusterManagerFactory implements Factory<BaiduMapPresenter> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<MapPinRenderer> clusterRendererHelperProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<MapConfiguration> mapConfigurationProvider;
    private final Provider<MapTileProvider> tileProvider;

    /**
     * The MapPinRenderer provider comes last here, unlike the field order. get, create and
     * newInstance all follow this parameter order, so a change to one must be mirrored in the
     * others.
     */
    public ClusterManagerFactory(Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<MapPinRenderer> clusterRendererHelperProvider) {
        this.mapConfigurationProvider = mapConfigurationProvider;
        this.tileProvider = tileProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.contextProvider = contextProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.clusterRendererHelperProvider = clusterRendererHelperProvider;
    }

    @Override
    public BaiduMapPresenter get() {
        // Every call resolves each provider afresh and returns a new presenter; nothing is cached
        // in the factory.
        return newInstance(this.mapConfigurationProvider.get(), this.tileProvider.get(), this.analyticsHelperProvider.get(), this.contextProvider.get(), this.liveConfigurationsProvider.get(), this.clusterRendererHelperProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; no dependency is resolved until get runs.
     */
    public static ClusterManagerFactory create(Provider<MapConfiguration> mapConfigurationProvider, Provider<MapTileProvider> tileProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<MapPinRenderer> clusterRendererHelperProvider) {
        return new ClusterManagerFactory(mapConfigurationProvider, tileProvider, analyticsHelperProvider, contextProvider, liveConfigurationsProvider, clusterRendererHelperProvider);
    }

    /**
     * Builds the presenter without any Provider from values already resolved, keeping the same
     * argument order as the presenter constructor.
     */
    public static BaiduMapPresenter newInstance(MapConfiguration mapConfiguration, MapTileProvider mapTileProvider, AnalyticsHelper analyticsHelper, Context context, LiveConfigurations liveConfigurations, MapPinRenderer mapPinRenderer) {
        return new BaiduMapPresenter(mapConfiguration, mapTileProvider, analyticsHelper, context, liveConfigurations, mapPinRenderer);
    }
}
