/*
 * Static setters that assign each dependency of FinderInfoWindowDialogFragment directly to its
 * field. These include the sorter, the property list, facet catalog, localizer, analytics,
 * navigation provider, location and status rules, time utilities and configuration objects. No
 * setter checks its value, and the fields must be visible within this package.
 */
package app.infowindow;

import app.facet.status.FacilityLocationRule;
import app.facet.status.FacilityStatusRule;
import app.facility.FacetCatalog;
import app.facility.list.FacilityInfo;
import app.facility.list.FacilitySorter;
import app.facility.map2.FacilityConfig;
import app.facility4.LiveConfigurations;
import app.glue.GlueTextLocalizer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.viewmodel.FacilityDetailsNavigationProvider;

import com.evtetec.wdpro.commons.DateUtils;

import java.util.List;

public final class FinderInfoWindowDialogFragment_MembersInjector {
  public static void injectSorter(FinderInfoWindowDialogFragment instance, FacilitySorter sorter) {
    // Stores the sorter used for the dialog's facility list.
    instance.sorter = sorter;
  }

  public static void injectProperties(FinderInfoWindowDialogFragment instance,
      List<FacilityInfo> properties) {
    // The list is stored by reference.
    instance.properties = properties;
  }

  public static void injectFacetCategoryConfig(FinderInfoWindowDialogFragment instance,
      FacetCatalog facetCategoryConfig) {
    instance.facetCategoryConfig = facetCategoryConfig;
  }

  public static void injectGlueTextUtil(FinderInfoWindowDialogFragment instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void injectAnalyticsHelper(FinderInfoWindowDialogFragment instance,
      AnalyticsHelper analyticsHelper) {
    // IxriMexClickListener reads analyticsHelper and facilityDetailNavigationProvider directly
    // from the fragment to send events and build detail navigation.
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectFacilityDetailNavigationProvider(FinderInfoWindowDialogFragment instance,
      FacilityDetailsNavigationProvider facilityDetailNavigationProvider) {
    instance.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static void injectFacilityLocationRule(FinderInfoWindowDialogFragment instance,
      FacilityLocationRule facilityLocationRule) {
    // Gives the dialog the rule that builds location labels for its rows.
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void injectTime(FinderInfoWindowDialogFragment instance, DateUtils time) {
    instance.time = time;
  }

  public static void injectFacilityConfig(FinderInfoWindowDialogFragment instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectLiveConfigurations(FinderInfoWindowDialogFragment instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }

  public static void injectFacilityStatusRule(FinderInfoWindowDialogFragment instance,
      FacilityStatusRule facilityStatusRule) {
    // Gives the dialog the rule that picks status text, icons and wait times for its rows.
    instance.facilityStatusRule = facilityStatusRule;
  }
}
