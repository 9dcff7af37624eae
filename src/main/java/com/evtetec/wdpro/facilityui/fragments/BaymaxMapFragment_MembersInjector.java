/*
 * Static setters that assign dependencies to the fields of a BaymaxMapFragment, one argument per
 * field, with no checks and no required order between calls. Nulls are stored unchanged. The class
 * holds no state, and the fields must be reachable from this package.
 */
package com.evtetec.wdpro.facilityui.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;

public final class BaymaxMapFragment_MembersInjector {
  public static void injectLocationMonitor(BaymaxMapFragment instance,
      LocationMonitor locationMonitor) {
    instance.locationMonitor = locationMonitor;
  }

  public static void injectFacilityLocationRule(BaymaxMapFragment instance,
      FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void injectFacilityStatusRule(BaymaxMapFragment instance,
      FacilityStatusRule facilityStatusRule) {
    instance.facilityStatusRule = facilityStatusRule;
  }

  /**
   * FacilityConfig resolves from this same package without an import; it supplies the permission
   * dialogs and the pin-bubble settings.
   */
  public static void injectFacilityConfig(BaymaxMapFragment instance, FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectViewModelFactory(BaymaxMapFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFacilityDetailNavigationProvider(BaymaxMapFragment instance,
      FacilityDetailsNavigationProvider facilityDetailNavigationProvider) {
    instance.facilityDetailNavigationProvider = facilityDetailNavigationProvider;
  }

  public static void injectLiveConfigurations(BaymaxMapFragment instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }
}
