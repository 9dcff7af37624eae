package com.evtetec.wdpro.facilityui.activities;

import app.facility.map2.FacilityConfig;

/**
 * Writes the injected FacilityConfig straight into the activity's field.
 */
public final class EarlyAdmissionsOptionsActivity_MembersInjector {
  public static void injectFacilityConfig(EarlyAdmissionsOptionsActivity instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }
}
