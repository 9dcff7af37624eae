package com.evtetec.wdpro.facilityui.activities;

import com.evtetec.wdpro.facilityui.fragments.FacilityConfig;

/**
 * Writes the injected FacilityConfig straight into the activity's field.
 */
public final class EarlyAdmissionsOptionsActivity_MembersInjector {
  public static void injectFacilityConfig(EarlyAdmissionsOptionsActivity instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }
}
