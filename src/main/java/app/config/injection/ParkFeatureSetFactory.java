/*
 * Builds a OneTrustConsentManager for Dagger from six dependencies. The constructor or create
 * stores one Provider per dependency. Each get() call pulls a value from every provider and hands
 * them to newInstance, which calls the manager's constructor. The factory keeps no manager of its
 * own, so whether repeated get() calls share one manager depends on the providers and on the
 * component's scoping.
 */
package app.config.injection;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.wdpro.commons.AppConfig;

import javax.inject.Provider;

import app.facility4.LiveConfigurations;
import app.onetrust.OneTrustFeatureToggle;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import mapfeature.MapFeatureToggle;

/**
 * Implements Dagger's Factory, so component code obtains the manager by calling get() rather than
 * calling the constructor itself.
 */
public final class ParkFeatureSetFactory implements Factory<OneTrustConsentManager> {
    /**
     * Each provider field is final and set once in the constructor, and get() reads every one of
     * them on each call.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppConfig> parkAppConfigurationProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<OneTrustFeatureToggle> oneTrustFeatureToggleProvider;
    private final Provider<MapFeatureToggle> mapFeatureToggleProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public ParkFeatureSetFactory(
            Provider<Context> contextProvider,
            Provider<AppConfig> parkAppConfigurationProvider,
            Provider<LiveConfigurations> liveConfigurationsProvider,
            Provider<OneTrustFeatureToggle> oneTrustFeatureToggleProvider,
            Provider<MapFeatureToggle> mapFeatureToggleProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.contextProvider = contextProvider;
        this.parkAppConfigurationProvider = parkAppConfigurationProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.oneTrustFeatureToggleProvider = oneTrustFeatureToggleProvider;
        this.mapFeatureToggleProvider = mapFeatureToggleProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Static entry point that is equivalent to the constructor; it does no checks, so a null
     * provider only fails later, when get() dereferences it.
     */
    public static ParkFeatureSetFactory create(
            Provider<Context> contextProvider,
            Provider<AppConfig> parkAppConfigurationProvider,
            Provider<LiveConfigurations> liveConfigurationsProvider,
            Provider<OneTrustFeatureToggle> oneTrustFeatureToggleProvider,
            Provider<MapFeatureToggle> mapFeatureToggleProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new ParkFeatureSetFactory(
                contextProvider,
                parkAppConfigurationProvider,
                liveConfigurationsProvider,
                oneTrustFeatureToggleProvider,
                mapFeatureToggleProvider,
                analyticsHelperProvider);
    }

    @Override
    public OneTrustConsentManager get() {
        // Arguments resolve left to right, so contextProvider.get() runs first and
        // analyticsHelperProvider.get() last; if any provider throws, no manager is built.
        return newInstance(
                contextProvider.get(),
                parkAppConfigurationProvider.get(),
                liveConfigurationsProvider.get(),
                oneTrustFeatureToggleProvider.get(),
                mapFeatureToggleProvider.get(),
                analyticsHelperProvider.get());
    }

    /**
     * Builds the manager from values the caller has already resolved and involves no providers;
     * get() delegates here after resolving its providers.
     */
    public static OneTrustConsentManager newInstance(
            Context context,
            AppConfig parkAppConfiguration,
            LiveConfigurations liveConfigurations,
            OneTrustFeatureToggle oneTrustFeatureToggle,
            MapFeatureToggle mapFeatureToggle,
            AnalyticsHelper analyticsHelper) {
        return new OneTrustConsentManager(
                context,
                parkAppConfiguration,
                liveConfigurations,
                oneTrustFeatureToggle,
                mapFeatureToggle,
                analyticsHelper);
    }
}
