/*
 * Static setters that write dependencies into a FinderListFragment's fields, one field per setter.
 * There is no injectMembers here, so no call order is imposed, and each setter simply overwrites
 * its field with the argument, null included.
 */
package app.facility.map2;

import app.viewmodel.FacilityDetailsNavigationProvider;

import androidx.lifecycle.ViewModelProvider;

import app.facet.status.FacilityLocationRule;
import app.facility.FacilityDataService;
import app.facility.FacilityTypeResolver;
import app.facility.data.ScheduleSource;
import app.facility.list.FacilityInfo;
import app.facility.list.TodaysInfoStyle;
import app.facility.ui.FacilityAdapter2;
import app.glue.GlueTextLocalizer;
import search.SearchAnalyticsTracker;

import java.util.List;

public final class FinderMembersInjector {
  public static void setFacilityDetailNavigationProvider(
      FinderListFragment instance, FacilityDetailsNavigationProvider facilityDetailNavigationProvider) {
    instance.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static void setFacilityLocationRule(
      FinderListFragment instance, FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  /**
   * The FacilityDataService is stored in a field named facilityManager.
   */
  public static void setFacilityManager(
      FinderListFragment instance, FacilityDataService facilityManager) {
    instance.facilityManager = facilityManager;
  }

  /**
   * The FacilityTypeResolver goes into facilityTypeContainer.
   */
  public static void setFacilityTypeContainer(
      FinderListFragment instance, FacilityTypeResolver facilityTypeContainer) {
    instance.facilityTypeContainer = facilityTypeContainer;
  }

  /**
   * The list adapter arrives through this setter like any other dependency.
   */
  public static void setFinderListAdapter(
      FinderListFragment instance, FacilityAdapter2 finderListAdapter) {
    instance.finderListAdapter = finderListAdapter;
  }

  public static void setGlueTextUtil(FinderListFragment instance, GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  /**
   * brivaNia and themeParks have the same type, List<TodaysInfoStyle>. Only the setter called
   * tells them apart, so the compiler would not catch the two calls being swapped.
   */
  public static void setBrivaNia(FinderListFragment instance, List<TodaysInfoStyle> brivaNia) {
    instance.brivaNia = brivaNia;
  }

  /**
   * Assigns the given list reference itself, so the fragment sees any later changes made to that
   * list.
   */
  public static void setProperties(FinderListFragment instance, List<FacilityInfo> properties) {
    instance.properties = properties;
  }

  public static void setSchedulesRepository(
      FinderListFragment instance, ScheduleSource schedulesRepository) {
    instance.schedulesRepository = schedulesRepository;
  }

  public static void setSearchScreenAnalytics(
      FinderListFragment instance, SearchAnalyticsTracker searchScreenAnalytics) {
    instance.searchScreenAnalytics = searchScreenAnalytics;
  }

  /**
   * Same list type as setBrivaNia, written to themeParks instead.
   */
  public static void setThemeParks(FinderListFragment instance, List<TodaysInfoStyle> themeParks) {
    instance.themeParks = themeParks;
  }

  /**
   * The ViewModelProvider.Factory is stored as given, with no check on it.
   */
  public static void setViewModelFactory(
      FinderListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
