/*
 * Static helpers that set a BrivaNiaActivity's view model factory, FacilityConfig and text
 * localizer by writing each given object straight into its field. Each call sets one field and
 * does nothing else.
 */
package com.evtetec.wdpro.facilityui.activities;

import androidx.lifecycle.ViewModelProvider;

import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;

public final class BrivaNiaActivity_MembersInjector {
  public static void injectViewModelFactory(BrivaNiaActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFacilityConfig(BrivaNiaActivity instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectGlueTextUtil(BrivaNiaActivity instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }
}
