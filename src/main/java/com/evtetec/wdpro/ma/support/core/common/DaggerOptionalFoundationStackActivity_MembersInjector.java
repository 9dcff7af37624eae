/*
 * Injects a DaggerOptionalFoundationStackActivity with the six fields it shares with
 * DaggerOptionalBaseActivity, plus a DateUtils stored in its time field. injectMembers sets the
 * shared six through the base activity injector's static methods, using this class's own
 * providers. It then sets time through its own injectTime, so only that one setter is defined
 * here.
 */
package com.evtetec.wdpro.ma.support.core.common;

import dagger.MembersInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.DateUtils;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class DaggerOptionalFoundationStackActivity_MembersInjector implements MembersInjector<DaggerOptionalFoundationStackActivity> {
    private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<StickyEventBus> busProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;
    /**
     * timeProvider supplies the DateUtils for the time field; it is the only provider the base
     * activity injector does not also hold.
     */
    private final Provider<DateUtils> timeProvider;

    /**
     * The first six arguments match the base activity injector's constructor order, with the time
     * provider added last.
     */
    public DaggerOptionalFoundationStackActivity_MembersInjector(Provider<StickyEventBus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<NotificationTracker> adobeNotificationTrackingHelperProvider, Provider<DateUtils> timeProvider) {
        this.busProvider = busProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
        this.timeProvider = timeProvider;
    }

    /**
     * create mirrors the constructor's seven-argument order.
     */
    public static MembersInjector<DaggerOptionalFoundationStackActivity> create(Provider<StickyEventBus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<NotificationTracker> adobeNotificationTrackingHelperProvider, Provider<DateUtils> timeProvider) {
        return new DaggerOptionalFoundationStackActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, timeProvider);
    }

    /**
     * Like the base setters, injectTime assigns a single field directly and reads no provider.
     */
    public static void injectTime(DaggerOptionalFoundationStackActivity daggerOptionalFoundationStackActivity, DateUtils dateUtils) {
        daggerOptionalFoundationStackActivity.time = dateUtils;
    }

    public void injectMembers(DaggerOptionalFoundationStackActivity daggerOptionalFoundationStackActivity) {
        // This activity can be passed to the base injector's static methods, whose parameter is
        // DaggerOptionalBaseActivity, only because it is that type or a subtype. The shared fields
        // are set in the same order the base injector uses.
        DaggerOptionalBaseActivity_MembersInjector.injectBus(daggerOptionalFoundationStackActivity, this.busProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAuthenticationManager(daggerOptionalFoundationStackActivity, this.authenticationManagerProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectNavigationListener(daggerOptionalFoundationStackActivity, this.navigationListenerProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAnalyticsHelper(daggerOptionalFoundationStackActivity, this.analyticsHelperProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectCrashHelper(daggerOptionalFoundationStackActivity, this.crashHelperProvider.get());
        DaggerOptionalBaseActivity_MembersInjector.injectAdobeNotificationTrackingHelper(daggerOptionalFoundationStackActivity, this.adobeNotificationTrackingHelperProvider.get());
        // time is set last, after all shared fields, and like the others its provider is read once
        // per injectMembers call.
        injectTime(daggerOptionalFoundationStackActivity, this.timeProvider.get());
    }
}
