/*
 * Static setters that assign dependencies to the @Inject fields of DetailMapFragment, one argument
 * per field, with no checks, so nulls are stored as given. The fragment calls inject(this) in
 * onCreate, and its fields must be filled before onCreateView builds the FinderMapAdapter from
 * them.
 */
package com.evtetec.wdpro.facilityui.fragments;

import com.evtetec.wdpro.commons.config.LiveConfigurations;
import com.evtetec.wdpro.facilityui.business.FacilityLocationRule;
import com.evtetec.wdpro.facilityui.business.FacilityStatusRule;
import com.evtetec.wdpro.facilityui.manager.FacilityUIManager;

public final class DetailMapFragment_MembersInjector {
  /**
   * onCreateView uses this manager to start the fetch for a single facility.
   */
  public static void injectFacilityUIManager(DetailMapFragment instance,
      FacilityUIManager facilityUIManager) {
    instance.facilityUIManager = facilityUIManager;
  }

  public static void injectFacilityConfig(DetailMapFragment instance, FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectFacilityLocationRule(DetailMapFragment instance,
      FacilityLocationRule facilityLocationRule) {
    instance.facilityLocationRule = facilityLocationRule;
  }

  public static void injectFacilityStatusRule(DetailMapFragment instance,
      FacilityStatusRule facilityStatusRule) {
    instance.facilityStatusRule = facilityStatusRule;
  }

  public static void injectLiveConfigurations(DetailMapFragment instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }
}
