/*
 * Copies six collaborators into a ProfileFoundationBaseActivity by handing each one to a matching
 * ActivityInjector setter. The constructor only stores the providers and resolves none of them, so
 * building the injector has no effect on the graph. Resolution happens inside injectMembers, which
 * means one injector instance can fill any number of activities.
 */
package com.evtetec.wdpro.profile_ui.ui.activities.base;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.ActivityInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import tracking.AdobeNotificationTrackingHelper;

import dagger.MembersInjector;

/**
 * Fills the six dependencies of a ProfileFoundationBaseActivity through ActivityInjector. Each
 * provider is asked once per injectMembers call, so whether two configs share an instance depends
 * on how that provider is scoped.
 */
public final class ProfileFoundationBaseActivity_MembersInjector
implements MembersInjector<ProfileFoundationBaseActivity> {
    private final Provider<Bus> busProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * This is the last provider asked in injectMembers, and its field is the only one set after
     * all the others.
     */
    private final Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider;

    /**
     * The generic types of the six providers all differ, so passing them in the wrong order fails
     * to compile rather than storing a provider in the wrong field.
     */
    public ProfileFoundationBaseActivity_MembersInjector(Provider<Bus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
        this.busProvider = busProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
    }

    /**
     * The result is typed as the MembersInjector interface, so callers depend only on
     * injectMembers and not on this class.
     */
    public static MembersInjector<ProfileFoundationBaseActivity> create(Provider<Bus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<AdobeNotificationTrackingHelper> adobeNotificationTrackingHelperProvider) {
        return new ProfileFoundationBaseActivity_MembersInjector(busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider);
    }

    /**
     * The parameter, named as a config, is the activity being filled; each call overwrites the six
     * fields with whatever the providers return at that moment.
     */
    @Override
    public void injectMembers(ProfileFoundationBaseActivity profileFoundationBaseConfig) {
        // Fields are set strictly in this order. If any provider's get throws, the fields set
        // before it keep their new values and the later ones are left as they were.
        ActivityInjector.injectBus(profileFoundationBaseConfig, this.busProvider.get());
        ActivityInjector.injectAuthenticationManager(profileFoundationBaseConfig, this.authenticationManagerProvider.get());
        ActivityInjector.injectNavigationListener(profileFoundationBaseConfig, this.navigationListenerProvider.get());
        ActivityInjector.injectAnalyticsHelper(profileFoundationBaseConfig, this.analyticsHelperProvider.get());
        ActivityInjector.injectCrashHelper(profileFoundationBaseConfig, this.crashHelperProvider.get());
        ActivityInjector.injectAdobeNotificationTrackingHelper(profileFoundationBaseConfig, this.adobeNotificationTrackingHelperProvider.get());
    }
}
