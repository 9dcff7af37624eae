/*
 * Static helpers that write dependencies straight into `AnalyticsUtil` fields. This only compiles
 * because those fields are reachable from this package. Each helper overwrites its field without
 * checking for null.
 */
package com.evtetec.wdpro.park.analytics;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.park.monitor.AnalyticsUserSettingsCache;

public final class AnalyticsUtil_MembersInjector {
  public static void injectContext(AnalyticsUtil instance, Context context) {
    instance.context = context;
  }

  public static void injectAnalyticsHelper(AnalyticsUtil instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectAnalyticsUserSettingsCache(AnalyticsUtil instance,
      AnalyticsUserSettingsCache analyticsUserSettingsCache) {
    instance.analyticsUserSettingsCache = analyticsUserSettingsCache;
  }
}
