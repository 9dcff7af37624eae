/*
 * Dagger factory that assembles a CharacterFinderItemMapper from seven dependencies: status and
 * location rules, an Android Context, a navigation provider, a text localizer, live configurations
 * and a facility config. The constructor and create only store the seven providers, and nothing is
 * resolved until get, which pulls one value from each provider and forwards them to newInstance.
 * newInstance passes its arguments straight to the mapper constructor in the same order. A change
 * to that constructor must therefore be mirrored in the fields, create, newInstance and get.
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

public final class FacilityDetailPresenterFactory implements Factory<CharacterFinderItemMapper> {
  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;

  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;

  private final Provider<Context> contextProvider;

  /**
   * Despite the field name, the value this yields is a FacilityDetailsNavigationProvider, which
   * newInstance receives as the navigation delegate.
   */
  private final Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider;

  private final Provider<GlueTextLocalizer> glueTextUtilProvider;

  private final Provider<LiveConfigurations> liveConfigurationsProvider;

  private final Provider<FacilityConfig> facilityConfigProvider;

  public FacilityDetailPresenterFactory(
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<Context> contextProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<FacilityConfig> facilityConfigProvider) {
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
    this.contextProvider = contextProvider;
    this.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.facilityConfigProvider = facilityConfigProvider;
  }

  public static FacilityDetailPresenterFactory create(
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<Context> contextProvider,
      Provider<FacilityDetailsNavigationProvider> facilityDetailNavigationProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<FacilityConfig> facilityConfigProvider) {
    return new FacilityDetailPresenterFactory(
        facilityStatusRuleProvider,
        facilityLocationRuleProvider,
        contextProvider,
        facilityDetailNavigationProvider,
        glueTextUtilProvider,
        liveConfigurationsProvider,
        facilityConfigProvider);
  }

  /**
   * Lets code that already holds all seven values build a mapper without going through providers.
   */
  public static CharacterFinderItemMapper newInstance(FacilityStatusRule facilityStatusRule,
      FacilityLocationRule facilityLocationRule,
      Context context,
      FacilityDetailsNavigationProvider facilityDetailNavigationDelegate,
      GlueTextLocalizer glueTextUtil,
      LiveConfigurations liveConfigurations,
      FacilityConfig facilityConfig) {
    return new CharacterFinderItemMapper(
        facilityStatusRule,
        facilityLocationRule,
        context,
        facilityDetailNavigationDelegate,
        glueTextUtil,
        liveConfigurations,
        facilityConfig);
  }

  /**
   * Each call resolves all seven providers in declaration order and builds a fresh mapper. If any
   * provider throws, no mapper is created.
   */
  @Override
  public CharacterFinderItemMapper get() {
    return newInstance(facilityStatusRuleProvider.get(),
        facilityLocationRuleProvider.get(),
        contextProvider.get(),
        facilityDetailNavigationProvider.get(),
        glueTextUtilProvider.get(),
        liveConfigurationsProvider.get(),
        facilityConfigProvider.get());
  }
}
