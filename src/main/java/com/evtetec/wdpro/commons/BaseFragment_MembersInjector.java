/*
 * Static setters that each copy one dependency (event bus, analytics helper, authentication
 * manager, crash helper, navigation listener) straight into the matching field of a BaseFragment.
 * No argument is checked, so a null is stored as given, and since each setter touches only its own
 * field the calls can run in any order.
 */
package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

public final class BaseFragment_MembersInjector {
  public static void injectBus(BaseFragment instance, StickyEventBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsHelper(BaseFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectAuthenticationManager(BaseFragment instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectCrashHelper(BaseFragment instance, CrashHelper crashHelper) {
    instance.crashHelper = crashHelper;
  }

  public static void injectNavigationListener(BaseFragment instance,
      Navigator.NavigationListener navigationListener) {
    instance.navigationListener = navigationListener;
  }
}
