package com.evtetec.wdpro.facilityui.activities;

import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;

/**
 * Writes the injected FacilityConfig and glue text localizer straight into the activity's fields.
 */
public final class EarlyAdmissionsOptionsActivity_MembersInjector {
  public static void injectFacilityConfig(EarlyAdmissionsOptionsActivity instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectGlueTextUtil(EarlyAdmissionsOptionsActivity instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
