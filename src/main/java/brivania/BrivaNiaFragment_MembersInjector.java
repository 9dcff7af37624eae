/*
 * Static setters that copy each dependency into the matching non-private field of
 * BrivaNiaFragment, with no checks.
 */
package brivania;


import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.DateUtils;

import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;
import app.brivania.adapter.BrivaNiaAdapter;

/**
 * brivaNiaAdapter and viewModelFactory are used in onCreate, so both must be set before it runs.
 */
public final class BrivaNiaFragment_MembersInjector {
  public static void injectBrivaNiaAdapter(BrivaNiaFragment instance,
      BrivaNiaAdapter brivaNiaAdapter) {
    instance.brivaNiaAdapter = brivaNiaAdapter;
  }

  public static void injectGlueTextUtil(BrivaNiaFragment instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void injectFacilityConfig(BrivaNiaFragment instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectViewModelFactory(BrivaNiaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTime(BrivaNiaFragment instance, DateUtils time) {
    instance.time = time;
  }
}
