/*
 * Lets a screen's own component fill a BaseActivity's injected fields when that screen answers
 * true to isManualInjectionNeeded, since onCreate then skips AndroidInjection. Each static method
 * writes one public field directly, overwriting any earlier value without a null check; the order
 * among them does not matter.
 */
package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.valdelio.Navigator;
import com.squareup.otto.StickyEventBus;

import app.tracking.CrashHelper;

/**
 * Sets the injected members of {@link BaseActivity} (what Dagger's members injector does), for the
 * components of the screens that extend it.
 */
public final class ActivityInjector {

    private ActivityInjector() {
    }

    /**
     * Call before onResume: the bus is registered there only when already set.
     */
    public static void injectBus(BaseActivity instance, StickyEventBus bus) {
        instance.bus = bus;
    }

    public static void injectAnalyticsHelper(BaseActivity instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectAuthenticationManager(BaseActivity instance, AuthenticationManager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }

    public static void injectCrashHelper(BaseActivity instance, CrashHelper crashHelper) {
        instance.crashHelper = crashHelper;
    }

    public static void injectNavigationListener(BaseActivity instance, Navigator.NavigationListener navigationListener) {
        instance.navigationListener = navigationListener;
    }
}
