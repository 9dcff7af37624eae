/*
 * Fills the dependency fields of an already-built HKDLProfileWebServices, using ten providers
 * captured at creation. injectMembers resolves each provider once per call and assigns the results
 * in a fixed sequence. The first six go to ActivityInjector, the clock goes to
 * ActivityTimeInjector, and the last three go to this class's own static helpers. Those helpers
 * write package-visible fields directly, which works because they share a package with
 * HKDLProfileWebServices. injectMembers must run on an instance before it reads any of these
 * fields.
 */
package com.evtetec.hkdlprofile;

import com.evtetec.hkdlprofile.di.HKDLProfileComponent;
import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.ActivityInjector;
import com.evtetec.wdpro.commons.Clock;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.support.activities.ActivityTimeInjector;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import tracking.AdobeNotificationTrackingHelper;

import dagger.MembersInjector;

public final class HKDLProfileWebServices_MembersInjector implements MembersInjector<HKDLProfileWebServices> {
    /**
     * Supplies the StickyEventBus handed to ActivityInjector.injectBus; this provider is asked
     * first in each injection.
     */
    private final Provider<StickyEventBus> busProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    /**
     * Typed as the nested Navigator.NavigationListener interface, not Navigator itself.
     */
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<CrashHelper> crashHelperProvider;

    private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

    /**
     * The field is named timeProvider, but it yields a Clock, which goes to
     * ActivityTimeInjector.injectTime rather than ActivityInjector.
     */
    private final Provider<Clock> timeProvider;

    private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

    /**
     * Provides an HKDLProfileComponent that becomes the instance's profileUiComponent field, so
     * the object holds a reference to a DI component.
     */
    private final Provider<HKDLProfileComponent> profileUiComponentProvider;

    private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;

    public HKDLProfileWebServices_MembersInjector(
            Provider<StickyEventBus> busProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<Navigator.NavigationListener> navigationListenerProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<CrashHelper> crashHelperProvider,
            Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
            Provider<Clock> timeProvider,
            Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
            Provider<HKDLProfileComponent> profileUiComponentProvider,
            Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
        this.busProvider = busProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
        this.timeProvider = timeProvider;
        this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
        this.profileUiComponentProvider = profileUiComponentProvider;
        this.reachabilityMonitorProvider = reachabilityMonitorProvider;
    }

    /**
     * Returns the MembersInjector interface rather than the concrete class, so callers depend only
     * on injectMembers; the constructor's parameter order must match.
     */
    public static MembersInjector<HKDLProfileWebServices> create(
            Provider<StickyEventBus> busProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<Navigator.NavigationListener> navigationListenerProvider,
            Provider<AnalyticsHelper> analyticsHelperProvider,
            Provider<CrashHelper> crashHelperProvider,
            Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider,
            Provider<Clock> timeProvider,
            Provider<LightBoxSessionManager> lightBoxSessionManagerProvider,
            Provider<HKDLProfileComponent> profileUiComponentProvider,
            Provider<ReachabilityMonitor> reachabilityMonitorProvider) {
        return new HKDLProfileWebServices_MembersInjector(
                busProvider,
                authenticationManagerProvider,
                navigationListenerProvider,
                analyticsHelperProvider,
                crashHelperProvider,
                adobeNotificationTrackingHelperProvider,
                timeProvider,
                lightBoxSessionManagerProvider,
                profileUiComponentProvider,
                reachabilityMonitorProvider);
    }

    @Override
    public void injectMembers(HKDLProfileWebServices instance) {
        // The six ActivityInjector calls come first and the clock comes next. The profile-specific
        // fields, beginning with the light box session manager, are written last.
        ActivityInjector.injectBus(instance, busProvider.get());
        ActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
        ActivityInjector.injectNavigationListener(instance, navigationListenerProvider.get());
        ActivityInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        ActivityInjector.injectCrashHelper(instance, crashHelperProvider.get());
        ActivityInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
        ActivityTimeInjector.injectTime(instance, timeProvider.get());
        injectLightBoxSessionManager(instance, lightBoxSessionManagerProvider.get());
        injectProfileUiComponent(instance, profileUiComponentProvider.get());
        injectReachabilityMonitor(instance, reachabilityMonitorProvider.get());
    }

    /**
     * A plain field write that accepts any value, null included. Calling it directly lets a caller
     * swap in a different LightBoxSessionManager without running the whole injection.
     */
    public static void injectLightBoxSessionManager(
            HKDLProfileWebServices instance, LightBoxSessionManager lightBoxSessionManager) {
        instance.lightBoxSessionManager = lightBoxSessionManager;
    }

    /**
     * Writes whatever component it is given straight to the field, with no check.
     */
    public static void injectProfileUiComponent(
            HKDLProfileWebServices instance, HKDLProfileComponent profileUiComponent) {
        instance.profileUiComponent = profileUiComponent;
    }

    /**
     * This is the last assignment in injectMembers, so a non-null reachabilityMonitor means every
     * earlier step in that call completed.
     */
    public static void injectReachabilityMonitor(
            HKDLProfileWebServices instance, ReachabilityMonitor reachabilityMonitor) {
        instance.reachabilityMonitor = reachabilityMonitor;
    }
}
