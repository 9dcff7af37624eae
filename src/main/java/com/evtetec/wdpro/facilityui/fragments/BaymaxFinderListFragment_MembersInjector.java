/*
 * Static setters that write dependencies straight into the fields of a BaymaxFinderListFragment,
 * one argument to one field per method. Each method does a plain assignment with no checks, so a
 * null argument is stored as given and a later call overwrites an earlier one. The class keeps no
 * state of its own, and the methods place no order on each other. The target fields must be
 * visible from this package, so the fragment cannot declare them private.
 */
package com.evtetec.wdpro.facilityui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.adapters.FinderListAdapter;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;
import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.model.Property;
import com.evtetec.wdpro.facilityui.search.SearchScreenAnalytics;

import java.util.List;

public final class BaymaxFinderListFragment_MembersInjector {
  public static void injectViewModelFactory(BaymaxFinderListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The fragment is expected to build its view models from this factory, so it must be set
    // before the fragment asks for one.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFacilityManager(BaymaxFinderListFragment instance,
      FacilityUIManager facilityManager) {
    instance.facilityManager = facilityManager;
  }

  public static void injectFinderListAdapter(BaymaxFinderListFragment instance,
      FinderListAdapter finderListAdapter) {
    // The adapter object itself is stored, so the fragment and whoever supplied it share one
    // instance.
    instance.finderListAdapter = finderListAdapter;
  }

  public static void injectFacilityTypeContainer(BaymaxFinderListFragment instance,
      FacilityTypeContainer facilityTypeContainer) {
    instance.facilityTypeContainer = facilityTypeContainer;
  }

  /**
   * brivaNia and themeParks share the type List<ParkHourEntry>, so only the method name tells
   * them apart; swapping the two calls would still compile and silently swap the lists.
   */
  public static void injectBrivaNia(BaymaxFinderListFragment instance, List<ParkHourEntry> brivaNia) {
    instance.brivaNia = brivaNia;
  }

  public static void injectSchedulesRepository(BaymaxFinderListFragment instance,
      SchedulesRepository schedulesRepository) {
    instance.schedulesRepository = schedulesRepository;
  }

  public static void injectProperties(BaymaxFinderListFragment instance, List<Property> properties) {
    // The list reference is stored as is, not copied here, so later changes to the caller's list
    // show through the fragment's field.
    instance.properties = properties;
  }

  public static void injectThemeParks(BaymaxFinderListFragment instance, List<ParkHourEntry> themeParks) {
    instance.themeParks = themeParks;
  }

  public static void injectFacilityLocationRule(BaymaxFinderListFragment instance,
      FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void injectFacilityDetailNavigationProvider(BaymaxFinderListFragment instance,
      FacilityDetailsNavigationProvider facilityDetailNavigationProvider) {
    instance.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static void injectSearchScreenAnalytics(BaymaxFinderListFragment instance,
      SearchScreenAnalytics searchScreenAnalytics) {
    instance.searchScreenAnalytics = searchScreenAnalytics;
  }
}
