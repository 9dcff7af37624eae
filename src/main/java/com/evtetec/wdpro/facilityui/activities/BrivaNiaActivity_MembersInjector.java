package com.evtetec.wdpro.facilityui.activities;

import androidx.lifecycle.ViewModelProvider;

import app.facility.map2.FacilityConfig;

/**
 * Each method assigns one injected dependency directly to a field of the given activity.
 */
public final class BrivaNiaActivity_MembersInjector {
  public static void injectViewModelFactory(BrivaNiaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFacilityConfig(BrivaNiaActivity instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }
}
