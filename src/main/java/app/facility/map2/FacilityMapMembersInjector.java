/*
 * Fills the nine @Inject fields of a FacilityMapFragment through Dagger's MembersInjector
 * contract. The constructor only stores one provider per field, and nothing is resolved until
 * injectMembers runs, which calls each provider's get() and passes the result to the matching
 * static setter. The setters write the fields directly, which needs those fields to be visible
 * within this package, and they can also be called on their own to set a single field.
 */
package app.facility.map2;

import dagger.MembersInjector;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility.FacetCatalog;
import app.facility.data.ScheduleSource;
import app.facility.list.TodaysInfoStyle;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;
import map.view.TravelTimeProvider;

import java.util.List;
import javax.inject.Provider;

public final class FacilityMapMembersInjector implements MembersInjector<FacilityMapFragment> {
  /**
   * Providers are kept unresolved, so each injectMembers call asks them again; whether the same
   * object comes back depends on how each provider is bound.
   */
  private final Provider<FacetCatalog> facetCategoryConfigProvider;
  private final Provider<FacilityConfig> facilityConfigProvider;
  private final Provider<FacilityLocationRule> facilityLocationRuleProvider;
  private final Provider<FacilityStatusRule> facilityStatusRuleProvider;
  private final Provider<GlueTextLocalizer> glueTextUtilProvider;
  private final Provider<LiveConfigurations> liveConfigurationsProvider;
  private final Provider<List<TodaysInfoStyle>> brivaNiaProvider;
  private final Provider<ScheduleSource> schedulesRepositoryProvider;
  private final Provider<TravelTimeProvider> travelTimeProviderProvider;

  /**
   * Arguments are stored in the order given with no null checks, so a null provider only fails
   * when injectMembers calls get() on it.
   */
  public FacilityMapMembersInjector(
      Provider<FacetCatalog> facetCategoryConfigProvider,
      Provider<FacilityConfig> facilityConfigProvider,
      Provider<FacilityLocationRule> facilityLocationRuleProvider,
      Provider<FacilityStatusRule> facilityStatusRuleProvider,
      Provider<GlueTextLocalizer> glueTextUtilProvider,
      Provider<LiveConfigurations> liveConfigurationsProvider,
      Provider<List<TodaysInfoStyle>> brivaNiaProvider,
      Provider<ScheduleSource> schedulesRepositoryProvider,
      Provider<TravelTimeProvider> travelTimeProviderProvider) {
    this.facetCategoryConfigProvider = facetCategoryConfigProvider;
    this.facilityConfigProvider = facilityConfigProvider;
    this.facilityLocationRuleProvider = facilityLocationRuleProvider;
    this.facilityStatusRuleProvider = facilityStatusRuleProvider;
    this.glueTextUtilProvider = glueTextUtilProvider;
    this.liveConfigurationsProvider = liveConfigurationsProvider;
    this.brivaNiaProvider = brivaNiaProvider;
    this.schedulesRepositoryProvider = schedulesRepositoryProvider;
    this.travelTimeProviderProvider = travelTimeProviderProvider;
  }

  /**
   * Fields are set one after another in this order; if a provider throws, the fields set before it
   * keep their new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(FacilityMapFragment instance) {
    setFacetCategoryConfig(instance, facetCategoryConfigProvider.get());
    setFacilityConfig(instance, facilityConfigProvider.get());
    setFacilityLocationRule(instance, facilityLocationRuleProvider.get());
    setFacilityStatusRule(instance, facilityStatusRuleProvider.get());
    setGlueTextUtil(instance, glueTextUtilProvider.get());
    setLiveConfigurations(instance, liveConfigurationsProvider.get());
    setBrivaNia(instance, brivaNiaProvider.get());
    setSchedulesRepository(instance, schedulesRepositoryProvider.get());
    setTravelTimeProvider(instance, travelTimeProviderProvider.get());
  }

  /**
   * Each setter overwrites its field unconditionally, null included, so calling one after
   * injectMembers replaces the injected value.
   */
  public static void setFacetCategoryConfig(
      FacilityMapFragment instance, FacetCatalog facetCategoryConfig) {
    instance.facetCategoryConfig = facetCategoryConfig;
  }

  public static void setFacilityConfig(FacilityMapFragment instance, FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void setFacilityLocationRule(
      FacilityMapFragment instance, FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void setFacilityStatusRule(
      FacilityMapFragment instance, FacilityStatusRule facilityStatusRule) {
    instance.facilityStatusRule = facilityStatusRule;
  }

  public static void setGlueTextUtil(FacilityMapFragment instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void setLiveConfigurations(
      FacilityMapFragment instance, LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }

  /**
   * The list is assigned as the same reference, not a copy, so later changes made to it show
   * through in the fragment.
   */
  public static void setBrivaNia(FacilityMapFragment instance, List<TodaysInfoStyle> brivaNia) {
    instance.brivaNia = brivaNia;
  }

  public static void setSchedulesRepository(
      FacilityMapFragment instance, ScheduleSource schedulesRepository) {
    instance.schedulesRepository = schedulesRepository;
  }

  /**
   * travelTimeProvider has no access modifier on the fragment, unlike the protected fields, and is
   * still reachable here because both classes share a package.
   */
  public static void setTravelTimeProvider(
      FacilityMapFragment instance, TravelTimeProvider travelTimeProvider) {
    instance.travelTimeProvider = travelTimeProvider;
  }
}
