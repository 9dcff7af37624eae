/*
 * Supplies MelneTixAdapter to Dagger from five providers: status rule, context, live
 * configurations, text localizer and analytics helper. get() resolves each provider and passes the
 * values through newInstance. As a result, the adapter's constructor, including its read of the
 * configuration's detail strings, runs on every call.
 */
package app.finder.detail;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.facet.status.FacilityStatusRule;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;

/**
 * Dependency injection factory that builds a new MelneTixAdapter on every get().
 */
public final class MelneTixAdapterFactory implements Factory<MelneTixAdapter> {
    /**
     * Each field keeps a provider rather than a value, so resolution is deferred until get().
     */
    private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
    private final Provider<Context> contextProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;
    /**
     * The analytics helper comes last, matching its position after the localizer in the adapter
     * constructor.
     */
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    /**
     * Stores the providers in the order the adapter constructor expects; nothing is resolved here.
     */
    public MelneTixAdapterFactory(Provider<FacilityStatusRule> facilityStatusRuleProvider,
                                      Provider<Context> contextProvider,
                                      Provider<LiveConfigurations> liveConfigurationsProvider,
                                      Provider<GlueTextLocalizer> glueTextUtilProvider,
                                      Provider<AnalyticsHelper> analyticsHelperProvider) {
        this.facilityStatusRuleProvider = facilityStatusRuleProvider;
        this.contextProvider = contextProvider;
        this.liveConfigurationsProvider = liveConfigurationsProvider;
        this.glueTextUtilProvider = glueTextUtilProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Static wrapper around the constructor with the same parameter order.
     */
    public static MelneTixAdapterFactory create(Provider<FacilityStatusRule> facilityStatusRuleProvider, Provider<Context> contextProvider, Provider<LiveConfigurations> liveConfigurationsProvider, Provider<GlueTextLocalizer> glueTextUtilProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
        return new MelneTixAdapterFactory(facilityStatusRuleProvider, contextProvider, liveConfigurationsProvider, glueTextUtilProvider, analyticsHelperProvider);
    }

    /**
     * Parameters are resolved values despite their Provider names. The order must match the
     * MelneTixAdapter constructor exactly.
     */
    public static MelneTixAdapter newInstance(FacilityStatusRule facilityStatusRuleProvider, Context contextProvider,
                                                  LiveConfigurations liveConfigurationsProvider, GlueTextLocalizer glueTextUtilProvider,
                                                  AnalyticsHelper analyticsHelperProvider) {
        return new MelneTixAdapter(facilityStatusRuleProvider, contextProvider, liveConfigurationsProvider, glueTextUtilProvider, analyticsHelperProvider);
    }

    @Override
    public MelneTixAdapter get() {
        // Resolves the providers left to right. The live configurations value is used only inside
        // the adapter constructor, which reads detail strings from it and does not keep the
        // object.
        return newInstance(facilityStatusRuleProvider.get(), contextProvider.get(),
                liveConfigurationsProvider.get(), glueTextUtilProvider.get(), analyticsHelperProvider.get());
    }
}
