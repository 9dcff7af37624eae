/*
 * Writes each of the fragment's eight @Inject fields through its own static setter, reaching
 * protected and package-private fields from the same package. The setters can run in any order,
 * but they need to finish before onViewCreated and the bus events run. Those read facilityManager,
 * the availability checker and the section registry without null checks. The two data providers
 * are tolerated as null only in their cached reads.
 */
package app.melnetix;

import app.facility.FacilityDataService;
import app.facility.list.SectionRegistry;
import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;
import app.map4.FdsFacilityAvailabilityChecker;

import com.evtetec.wdpro.commons.DateUtils;

public final class FacilityDetailFragmentInjector {
  /**
   * facilityManager is the one dependency read in onViewCreated, through loadFacility, when the
   * fragment was built from an id.
   */
  public static void setFacilityManager(FacilityDetailFragment facilityDetailFragment,
      FacilityDataService paramFacilityDataService) {
    facilityDetailFragment.facilityManager = paramFacilityDataService;
  }

  public static void setFacilityConfig(FacilityDetailFragment facilityDetailFragment,
      FacilityConfig paramFacilityConfig) {
    facilityDetailFragment.facilityConfig = paramFacilityConfig;
  }

  public static void setForecastedWaitTimeDataProvider(FacilityDetailFragment facilityDetailFragment,
      FacilityDetailFragment.ForecastedWaitTimeDataProvider paramForecastedWaitTimeDataProvider) {
    facilityDetailFragment.forecastedWaitTimeDataProvider = paramForecastedWaitTimeDataProvider;
  }

  public static void setExpeditedAccessDataProvider(FacilityDetailFragment facilityDetailFragment,
      FacilityDetailFragment.ExpeditedAccessDataProvider paramExpeditedAccessDataProvider) {
    facilityDetailFragment.expeditedAccessDataProvider = paramExpeditedAccessDataProvider;
  }

  public static void setFdsFacilityAvailabilityChecker(FacilityDetailFragment facilityDetailFragment,
      FdsFacilityAvailabilityChecker paramFdsFacilityAvailabilityChecker) {
    facilityDetailFragment.fdsFacilityAvailabilityChecker = paramFdsFacilityAvailabilityChecker;
  }

  public static void setTime(FacilityDetailFragment facilityDetailFragment, DateUtils paramDateUtils) {
    facilityDetailFragment.time = paramDateUtils;
  }

  public static void setGlueTextUtil(FacilityDetailFragment facilityDetailFragment,
      GlueTextLocalizer paramGlueTextLocalizer) {
    facilityDetailFragment.glueTextUtil = paramGlueTextLocalizer;
  }

  public static void setFacilityDetailScreenConfigsWrapper(FacilityDetailFragment facilityDetailFragment,
      SectionRegistry paramSectionRegistry) {
    facilityDetailFragment.facilityDetailScreenConfigsWrapper = paramSectionRegistry;
  }
}
