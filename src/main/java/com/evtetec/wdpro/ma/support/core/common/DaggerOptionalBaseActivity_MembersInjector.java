/*
 * Fills the six injected fields of a DaggerOptionalBaseActivity: event bus, authentication
 * manager, navigation listener, analytics helper, crash helper and notification tracker. The
 * instance holds one provider per field, and injectMembers reads each provider once and writes the
 * result through a matching static inject method. Each static method sets a single field, so other
 * injectors, such as the one for DaggerOptionalFoundationStackActivity, can reuse them for the
 * same fields.
 */
package com.evtetec.wdpro.ma.support.core.common;

import dagger.MembersInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class DaggerOptionalBaseActivity_MembersInjector implements MembersInjector<DaggerOptionalBaseActivity> {
    /**
     * Provider fields are declared alphabetically, but the constructor and create take them in a
     * different order, which callers must follow.
     */
    private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<StickyEventBus> busProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;

    public DaggerOptionalBaseActivity_MembersInjector(Provider<StickyEventBus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<NotificationTracker> adobeNotificationTrackingHelperProvider) {
        this.busProvider = busProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    }

    /**
     * create takes the same arguments in the same order as the constructor and returns the result
     * typed as a plain MembersInjector.
     */
    public static MembersInjector<DaggerOptionalBaseActivity> create(Provider<StickyEventBus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<NotificationTracker> adobeNotificationTrackingHelperProvider) {
        return new DaggerOptionalBaseActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider);
    }

    /**
     * Each static inject method writes straight to the target's field, so those fields must be
     * visible from this package. The method can be called for any single field without touching
     * the others.
     */
    public static void injectAdobeNotificationTrackingHelper(DaggerOptionalBaseActivity daggerOptionalBaseActivity, NotificationTracker notificationTracker) {
        daggerOptionalBaseActivity.adobeNotificationTrackingHelper = notificationTracker;
    }

    public static void injectAnalyticsHelper(DaggerOptionalBaseActivity daggerOptionalBaseActivity, AnalyticsHelper analyticsHelper) {
        daggerOptionalBaseActivity.analyticsHelper = analyticsHelper;
    }

    public static void injectAuthenticationManager(DaggerOptionalBaseActivity daggerOptionalBaseActivity, AuthenticationManager authenticationManager) {
        daggerOptionalBaseActivity.authenticationManager = authenticationManager;
    }

    public static void injectBus(DaggerOptionalBaseActivity daggerOptionalBaseActivity, StickyEventBus bus) {
        daggerOptionalBaseActivity.bus = bus;
    }

    public static void injectCrashHelper(DaggerOptionalBaseActivity daggerOptionalBaseActivity, CrashHelper crashHelper) {
        daggerOptionalBaseActivity.crashHelper = crashHelper;
    }

    public static void injectNavigationListener(DaggerOptionalBaseActivity daggerOptionalBaseActivity, Navigator.NavigationListener valdelioLocationCallback) {
        daggerOptionalBaseActivity.navigationListener = valdelioLocationCallback;
    }

    /**
     * Fields are set in the order bus, authentication manager, navigation listener, analytics
     * helper, crash helper, notification tracker, and each provider is asked once per call.
     * Injecting the same activity twice replaces all six fields with whatever the providers then
     * return.
     */
    public void injectMembers(DaggerOptionalBaseActivity daggerOptionalBaseActivity) {
        injectBus(daggerOptionalBaseActivity, this.busProvider.get());
        injectAuthenticationManager(daggerOptionalBaseActivity, this.authenticationManagerProvider.get());
        injectNavigationListener(daggerOptionalBaseActivity, this.navigationListenerProvider.get());
        injectAnalyticsHelper(daggerOptionalBaseActivity, this.analyticsHelperProvider.get());
        injectCrashHelper(daggerOptionalBaseActivity, this.crashHelperProvider.get());
        injectAdobeNotificationTrackingHelper(daggerOptionalBaseActivity, this.adobeNotificationTrackingHelperProvider.get());
    }
}
