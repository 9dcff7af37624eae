/*
 * Assigns each of FinderInfoWindowDialogFragment's ten injected dependencies directly into its
 * field, with one static method per field. The methods share no state and need no order among
 * themselves. The dialog sees a dependency only once its method has run, and until then the field
 * holds its default.
 */
package com.evtetec.wdpro.facilityui.maps;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.manager.FacetCategoryConfig;
import com.evtetec.wdpro.facilityui.model.FinderItemSorter;
import com.evtetec.wdpro.facilityui.model.Property;

import java.util.List;

public final class FinderInfoWindowDialogFragment_MembersInjector {
  public static void injectAnalyticsHelper(FinderInfoWindowDialogFragment instance,
      AnalyticsHelper analyticsHelper) {
    // This helper is the one the row click handler uses to track the OpenIxriMexDetail action.
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectTime(FinderInfoWindowDialogFragment instance, Time time) {
    instance.time = time;
  }

  public static void injectFacetCategoryConfig(FinderInfoWindowDialogFragment instance,
      FacetCategoryConfig facetCategoryConfig) {
    instance.facetCategoryConfig = facetCategoryConfig;
  }

  public static void injectFacilityLocationRule(FinderInfoWindowDialogFragment instance,
      FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void injectFacilityStatusRule(FinderInfoWindowDialogFragment instance,
      FacilityStatusRule facilityStatusRule) {
    instance.facilityStatusRule = facilityStatusRule;
  }

  public static void injectProperties(FinderInfoWindowDialogFragment instance,
      List<Property> properties) {
    // The list reference itself is stored, so the fragment shares the caller's list and does not
    // get its own copy.
    instance.properties = properties;
  }

  public static void injectSorter(FinderInfoWindowDialogFragment instance, FinderItemSorter sorter) {
    instance.sorter = sorter;
  }

  public static void injectFacilityConfig(FinderInfoWindowDialogFragment instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectFacilityDetailNavigationProvider(
      FinderInfoWindowDialogFragment instance,
      FacilityDetailsNavigationProvider facilityDetailNavigationProvider) {
    // The row click handler uses this provider only when the dialog has no finderListener.
    instance.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static void injectLiveConfigurations(FinderInfoWindowDialogFragment instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }
}
