package app.finder.detail;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import injection.MemberInjector;

public final class AnalyticsHelperInjector implements MemberInjector<SpecialTicketsAdapter> {
  /**
   * Writes the field directly, so analyticsHelper must stay visible within this package.
   */
  public static void injectAnalyticsHelper(SpecialTicketsAdapter instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
