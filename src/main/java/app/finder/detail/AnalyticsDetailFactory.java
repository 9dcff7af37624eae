/*
 * Dagger factory for ExpeditedAccessAdapter that builds it in two steps. The adapter is first
 * constructed with an AnalyticsHelper, and its localizer field is then set through
 * GlueTextUtilInjector. Each get() resolves both providers anew.
 */
package app.finder.detail;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.glue.GlueTextLocalizer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

public final class AnalyticsDetailFactory implements Factory<ExpeditedAccessAdapter> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;

    public AnalyticsDetailFactory(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
    }

    public static AnalyticsDetailFactory create(Provider<AnalyticsHelper> analyticsHelperProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
        return new AnalyticsDetailFactory(analyticsHelperProvider, glueTextUtilProvider);
    }

    /**
     * Takes a resolved helper despite the parameter name; the adapter returned here still has no
     * localizer until it is injected.
     */
    public static ExpeditedAccessAdapter newInstance(AnalyticsHelper analyticsHelperProvider) {
        return new ExpeditedAccessAdapter(analyticsHelperProvider);
    }

    @Override
    public ExpeditedAccessAdapter get() {
        ExpeditedAccessAdapter instance = newInstance(analyticsHelperProvider.get());
        // Must come after construction, since the field is assigned on an instance that already
        // exists.
        GlueTextUtilInjector.injectGlueTextUtil(instance, glueTextUtilProvider.get());
        return instance;
    }
}
