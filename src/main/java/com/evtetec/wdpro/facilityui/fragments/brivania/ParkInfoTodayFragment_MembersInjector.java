/*
 * Static setters that put each dependency into its ParkInfoTodayFragment field by plain
 * assignment. They write straight to the fragment's protected and package-access fields, so they
 * work only from the fragment's own package.
 */
package com.evtetec.wdpro.facilityui.fragments.brivania;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.facility.repository.SchedulesRepository;
import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;
import com.evtetec.wdpro.facilityui.fragments.brivania.adapters.ParkInfoTodayAdapter;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

public final class ParkInfoTodayFragment_MembersInjector {

  /**
   * viewModelFactory has package access in the fragment, so this assignment relies on sharing its
   * package.
   */
  public static void injectViewModelFactory(
      ParkInfoTodayFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTime(ParkInfoTodayFragment instance, Time time) {
    instance.time = time;
  }

  public static void injectFacilityManager(
      ParkInfoTodayFragment instance, FacilityUIManager facilityManager) {
    instance.facilityManager = facilityManager;
  }

  public static void injectFacilityConfig(
      ParkInfoTodayFragment instance, FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectSchedulesRepository(
      ParkInfoTodayFragment instance, SchedulesRepository schedulesRepository) {
    instance.schedulesRepository = schedulesRepository;
  }

  public static void injectTodayAdapter(
      ParkInfoTodayFragment instance, ParkInfoTodayAdapter todayAdapter) {
    // Must be set before the fragment's onCreate, which calls setViewModel on this adapter.
    instance.todayAdapter = todayAdapter;
  }
}
