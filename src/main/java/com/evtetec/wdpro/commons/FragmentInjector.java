/*
 * Assigns the five injected fields of a BaseFragment, for fragments that inject themselves and so
 * are skipped by onAttach's AndroidSupportInjection. Each call is a single field write with no
 * check, and calls can come in any order.
 */
package com.evtetec.wdpro.commons;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.valdelio.Navigator;
import com.squareup.otto.StickyEventBus;

import app.tracking.CrashHelper;

/**
 * Sets the injected members of {@link BaseFragment} (what Dagger's members injector does), for the
 * components of the screens that extend it.
 */
public final class FragmentInjector {

    private FragmentInjector() {
    }

    /**
     * Must come before onResume: with no bus the fragment never registers and onPause has nothing
     * to undo.
     */
    public static void injectBus(BaseFragment instance, StickyEventBus bus) {
        instance.bus = bus;
    }

    public static void injectAnalyticsHelper(BaseFragment instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectAuthenticationManager(BaseFragment instance, AuthenticationManager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }

    public static void injectCrashHelper(BaseFragment instance, CrashHelper crashHelper) {
        instance.crashHelper = crashHelper;
    }

    /**
     * Left null, the child navigator's listener callback answers false for every navigation.
     */
    public static void injectNavigationListener(BaseFragment instance, Navigator.NavigationListener navigationListener) {
        instance.navigationListener = navigationListener;
    }
}
