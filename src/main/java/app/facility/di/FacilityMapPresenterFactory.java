/*
 * Dagger factory that assembles a FinderListItemMapper from seven dependencies. The order is
 * Context, location rule, facility config, status rule, live configurations, localizer and
 * navigation provider, which differs from the detail factory's order. Providers are only stored at
 * construction. get resolves each one and passes the results to newInstance, which forwards them
 * unchanged to the mapper constructor. Because every list follows the mapper constructor's order,
 * a change there must be repeated in the fields, create, newInstance and get.
 */
package app.facility.di;

import android.content.Context;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;
import app.facility.map2.FacilityConfig;
import app.viewmodel.FacilityDetailsNavigationProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacilityMapPresenterFactory implements Factory<FinderListItemMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  private final Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider;

  public FacilityMapPresenterFactory(Provider<Context> contextProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider) {
    this.contextProvider = contextProvider;
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
    this.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static FacilityMapPresenterFactory create(Provider<Context> contextProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider) {
    return new FacilityMapPresenterFactory(contextProvider,
        facilityLocationRuleProvider,
        facilityConfigProvider,
        facilityStatusRuleProvider,
        liveConfigurationsProvider,
        glueTextUtilProvider,
        facilityDetailNavigationProvider);
  }

  /**
   * Lets callers that already hold all seven values build the mapper without any providers.
   */
  public static FinderListItemMapper newInstance(Context context,
      FacilityLocationRule facilityLocationRule, FacilityConfig facilityConfig,
      FacilityStatusRule facilityStatusRule, LiveConfigurations liveConfigurations,
      GlueTextLocalizer glueTextUtil, FacilityDetailsNavigationProvider facilityDetailNavigationDelegate) {
    return new FinderListItemMapper(context,
        facilityLocationRule,
        facilityConfig,
        facilityStatusRule,
        liveConfigurations,
        glueTextUtil,
        facilityDetailNavigationDelegate);
  }

  /**
   * Every call returns a new mapper; provider scoping alone decides whether the injected
   * collaborators are shared between mappers.
   */
  @Override
  public FinderListItemMapper get() {
    return newInstance(contextProvider.get(),
        facilityLocationRuleProvider.get(),
        facilityConfigProvider.get(),
        facilityStatusRuleProvider.get(),
        liveConfigurationsProvider.get(),
        glueTextUtilProvider.get(),
        facilityDetailNavigationProvider.get());
  }
}
