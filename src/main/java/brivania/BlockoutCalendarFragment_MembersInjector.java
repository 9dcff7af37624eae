/*
 * Static setters that copy each dependency into the matching non-private field of
 * BlockoutCalendarFragment, with no checks. viewModelFactory and liveConfigurations are read in
 * onCreate, so they must be set before it runs.
 */
package brivania;


import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.commons.DateUtils;

import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;
import app.facility4.LiveConfigurations;

/**
 * Each method is a single field assignment and the methods can be called in any order.
 */
public final class BlockoutCalendarFragment_MembersInjector {
  public static void injectGlueTextUtil(BlockoutCalendarFragment instance,
      GlueTextLocalizer glueTextUtil) {
    instance.glueTextUtil = glueTextUtil;
  }

  public static void injectFacilityConfig(BlockoutCalendarFragment instance,
      FacilityConfig facilityConfig) {
    instance.facilityConfig = facilityConfig;
  }

  public static void injectViewModelFactory(BlockoutCalendarFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLiveConfigurations(BlockoutCalendarFragment instance,
      LiveConfigurations liveConfigurations) {
    instance.liveConfigurations = liveConfigurations;
  }

  public static void injectTime(BlockoutCalendarFragment instance, DateUtils time) {
    instance.time = time;
  }
}
