/*
 * Dagger factory for TipBoardAdapter that holds four providers: Android context, live
 * configurations, analytics helper and facility config. On each get() it resolves all four and
 * passes them to the adapter constructor through newInstance. No state is shared between calls
 * beyond the providers themselves.
 */
package app.finder.detail;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.facility4.LiveConfigurations;

import app.facility.map2.FacilityConfig;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class ContextPresenterFactory implements Factory<TipBoardAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<FacilityConfig> facilityConfigProvider;

    /**
     * Only stores the providers and resolves nothing until get(), so building the factory never
     * touches the context or the configuration.
     */
    public ContextPresenterFactory(Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<FacilityConfig> facilityConfigProvider) {
        this.contextProvider = contextProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.facilityConfigProvider = facilityConfigProvider;
    }

    public static ContextPresenterFactory create(Provider<Context> contextProvider,
                                                 Provider<LiveConfigurations> liveConfigurationsProvider,
                                                 Provider<AnalyticsHelper> analyticsHelperProvider,
                                                 Provider<FacilityConfig> facilityConfigProvider) {
        return new ContextPresenterFactory(contextProvider, liveConfigurationsProvider, analyticsHelperProvider, facilityConfigProvider);
    }

    /**
     * Parameters hold resolved values despite their Provider names, and they must stay in the
     * order of the TipBoardAdapter constructor.
     */
    public static TipBoardAdapter newInstance(Context context, LiveConfigurations liveConfigurationsProvider, AnalyticsHelper analyticsHelperProvider, FacilityConfig facilityConfigProvider) {
        return new TipBoardAdapter(context, liveConfigurationsProvider, analyticsHelperProvider, facilityConfigProvider);
    }

    @Override
    public TipBoardAdapter get() {
        // Resolves the providers in constructor-argument order, so any provider with side effects
        // also runs in that order.
        return newInstance(contextProvider.get(), liveConfigurationsProvider.get(), analyticsHelperProvider.get(), facilityConfigProvider.get());
    }

}
