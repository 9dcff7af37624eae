package app.brivania;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import android.content.Context;

import app.facility.map2.FacilityConfig;

import app.jaldavo.EarlyAdmissionsFactory;

/**
 * The adapter built here has no localizer yet. BrivaNiaAdapterInjector must set it before the
 * first bind.
 */
public final class BrivaNiaAdapterFactory {
  public static BrivaNiaAdapter newInstance(
      Context context,
      EarlyAdmissionsFactory earlyAdmissionsFactory,
      AnalyticsHelper analyticsHelper,
      FacilityConfig facilityConfig) {
    return new BrivaNiaAdapter(
        context,
        earlyAdmissionsFactory,
        analyticsHelper,
        facilityConfig);
  }
}
