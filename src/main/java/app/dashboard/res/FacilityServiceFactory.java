/*
 * Dagger factory that assembles a FacilityAdapter from six dependencies: a Context, a
 * FacilityLocationRule, a FacilityStatusRule, a FacilityConfig, LiveConfigurations and a
 * GlueTextLocalizer, all handed to the module's provideFacilitySearch. Each get() resolves all six
 * providers and calls the module again, so this class itself never reuses an adapter.
 */
package app.dashboard.res;

import android.content.Context;

import javax.inject.Provider;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility.map2.FacilityConfig;
import app.facility.ui.FacilityAdapter;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;

public final class FacilityServiceFactory implements dagger.internal.Factory<FacilityAdapter> {
    private final Provider<Context> contextProvider;
    private final Provider<FacilityConfig> facilityConfigProvider;
    private final Provider<FacilityLocationRule> facilityLocationRuleProvider;
    private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
    private final Provider<GlueTextLocalizer> glueTextUtilProvider;
    private final Provider<LiveConfigurations> liveConfigurationsProvider;
    private final FacilityUiModule module;

    /**
     * Parameter order matches provideFacilitySearch. Each provider has a distinct type argument,
     * so swapped arguments fail to compile rather than wiring the wrong dependency.
     */
    public FacilityServiceFactory(FacilityUiModule facilityUiModule, Provider<Context> provider, Provider<FacilityLocationRule> provider2, Provider<FacilityStatusRule> provider3, Provider<FacilityConfig> provider4, Provider<LiveConfigurations> provider5, Provider<GlueTextLocalizer> provider6) {
        this.module = facilityUiModule;
        this.contextProvider = provider;
        this.facilityLocationRuleProvider = provider2;
        this.facilityStatusRuleProvider = provider3;
        this.facilityConfigProvider = provider4;
        this.liveConfigurationsProvider = provider5;
        this.glueTextUtilProvider = provider6;
    }

    public static FacilityServiceFactory create(FacilityUiModule facilityUiModule, Provider<Context> provider, Provider<FacilityLocationRule> provider2, Provider<FacilityStatusRule> provider3, Provider<FacilityConfig> provider4, Provider<LiveConfigurations> provider5, Provider<GlueTextLocalizer> provider6) {
        return new FacilityServiceFactory(facilityUiModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static FacilityAdapter provideFacilityService(FacilityUiModule facilityUiModule, Context context, FacilityLocationRule facilityLocationRule, FacilityStatusRule facilityStatusRule, FacilityConfig facilityConfig, LiveConfigurations liveConfigurations, GlueTextLocalizer glueTextLocalizer) {
        // The module result is checked, and a NullPointerException is thrown if it is null, since
        // the binding is not nullable.
        return dagger.internal.Preconditions.checkNotNullFromProvides(facilityUiModule.provideFacilitySearch(context, facilityLocationRule, facilityStatusRule, facilityConfig, liveConfigurations, glueTextLocalizer));
    }

    @Override
    public FacilityAdapter get() {
        // Providers are resolved left to right, so if an earlier dependency fails to build, the
        // later ones are never requested.
        return provideFacilityService(this.module, this.contextProvider.get(), this.facilityLocationRuleProvider.get(), this.facilityStatusRuleProvider.get(), this.facilityConfigProvider.get(), this.liveConfigurationsProvider.get(), this.glueTextUtilProvider.get());
    }
}
