/*
 * Sets a SpecialTicketsAdapter's analyticsHelper field directly, so a factory can fill it after
 * construction.
 */
package app.finder.detail;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import dagger.MembersInjector;

public final class AnalyticsHelperInjector {
  public static void injectAnalyticsHelper(SpecialTicketsAdapter instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
