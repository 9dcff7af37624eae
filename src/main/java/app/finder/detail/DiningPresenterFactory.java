/*
 * Dagger factory that builds a ForecastedWaitTimeAdapter from an analytics helper and a text
 * localizer. create() only wraps the constructor. get() resolves both providers at call time and
 * returns a new adapter on each call, and newInstance() lets callers pass the two dependencies
 * directly.
 */
package app.finder.detail;

import app.glue.GlueTextLocalizer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiningPresenterFactory implements Factory<ForecastedWaitTimeAdapter> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    public DiningPresenterFactory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
    }

    public static DiningPresenterFactory create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
        return new DiningPresenterFactory(analyticsHelperProvider, glueTextUtilProvider);
    }

    public static ForecastedWaitTimeAdapter newInstance(AnalyticsHelper analyticsHelper, GlueTextLocalizer glueTextUtil) {
        return new ForecastedWaitTimeAdapter(analyticsHelper, glueTextUtil);
    }

    @Override
    public ForecastedWaitTimeAdapter get() {
        // Both providers are read on each call, so each adapter gets whatever instances they
        // return at that moment.
        return newInstance(analyticsHelperProvider.get(), glueTextUtilProvider.get());
    }
}
