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

public final class FacilityMapMembersInjector implements MembersInjector<FacilityMapFragment> {
  public static void setFacetCategoryConfig(
      FacilityMapFragment instance, FacetCatalog facetCategoryConfig) {
    instance.facetCategoryConfig = facetCategoryConfig;
  }

  /**
   * facilityConfig, facilityLocationRule, facilityStatusRule, liveConfigurations and glueTextUtil
   * must all be set before onCreateView, which passes them to FacilityMapAdapter.
   */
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

  public static void setBrivaNia(FacilityMapFragment instance, List<TodaysInfoStyle> brivaNia) {
    instance.brivaNia = brivaNia;
  }

  public static void setSchedulesRepository(
      FacilityMapFragment instance, ScheduleSource schedulesRepository) {
    instance.schedulesRepository = schedulesRepository;
  }

  /**
   * Must be set before onSelected, which requests walking time through this provider.
   */
  public static void setTravelTimeProvider(
      FacilityMapFragment instance, TravelTimeProvider travelTimeProvider) {
    instance.travelTimeProvider = travelTimeProvider;
  }
}
