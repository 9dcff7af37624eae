/*
 * Dagger factory that builds HowToGetRenlaTixAdapter from four providers: context, analytics
 * tracker, live configurations and localizer. The fields keep the providers themselves. get reads
 * each provider once per call and forwards the values to the static newInstance, which callers can
 * also use directly when they already have the values. Every call produces a new adapter.
 */
package app.finder.detail;

import android.content.Context;

import analytics2.AnalyticsTracker2;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for injected constructor for {@link HowToGetRenlaTixAdapter}
 */
public final class LiveStatusAdapterFactory implements Factory<HowToGetRenlaTixAdapter> {
    /**
     * The providers are stored without being read, so each get call receives whatever values they
     * supply at that time.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AnalyticsTracker2> analyticsTrackerProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    public LiveStatusAdapterFactory(Provider<Context> contextProvider,
                                    Provider<AnalyticsTracker2> analyticsTrackerProvider,
                                    Provider<LiveConfigurations> liveConfigurationsProvider,
                                    Provider<GlueTextLocalizer> glueTextUtilProvider) {
        this.contextProvider = contextProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
    }

    /**
     * Static helper that gives the same result as the constructor with the same four providers.
     */
    public static LiveStatusAdapterFactory of(Provider<Context> contextProvider,
                                              Provider<AnalyticsTracker2> analyticsTrackerProvider,
                                              Provider<LiveConfigurations> liveConfigurationsProvider,
                                              Provider<GlueTextLocalizer> glueTextUtilProvider) {
        return new LiveStatusAdapterFactory(contextProvider, analyticsTrackerProvider, liveConfigurationsProvider,
                glueTextUtilProvider);
    }

    /**
     * The adapter built here is HowToGetRenlaTixAdapter. Its constructor takes context, tracker,
     * live configurations and localizer in this order.
     */
    public static HowToGetRenlaTixAdapter newInstance(Context context, AnalyticsTracker2 analyticsTracker,
                                                      LiveConfigurations liveConfigurations,
                                                      GlueTextLocalizer glueTextUtil) {
        return new HowToGetRenlaTixAdapter(context, analyticsTracker, liveConfigurations, glueTextUtil);
    }

    @Override
    public HowToGetRenlaTixAdapter get() {
        // Each provider is read once per call, in the constructor's parameter order.
        return newInstance(contextProvider.get(), analyticsTrackerProvider.get(), liveConfigurationsProvider.get(),
                glueTextUtilProvider.get());
    }
}
