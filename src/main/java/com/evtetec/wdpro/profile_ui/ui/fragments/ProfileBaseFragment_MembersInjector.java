/*
 * Fills a ProfileBaseFragment with a Bus, AnalyticsHelper, AuthenticationManager, CrashHelper and
 * Navigator.NavigationListener through FragmentInjector setters. Providers are captured when the
 * injector is built and asked for values only when injectMembers runs, once each per call.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.FragmentInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.MembersInjector;

public final class ProfileBaseFragment_MembersInjector
implements MembersInjector<ProfileBaseFragment> {
    private final Provider<Bus> busProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;

    /**
     * No provider is resolved here; the five are held for the injector's lifetime and reused for
     * every fragment it fills.
     */
    public ProfileBaseFragment_MembersInjector(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        this.busProvider = busProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.navigationListenerProvider = navigationListenerProvider;
    }

    /**
     * The result is typed as MembersInjector, so callers need only injectMembers; a swapped
     * argument fails to compile because each provider has its own type.
     */
    public static MembersInjector<ProfileBaseFragment> create(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        return new ProfileBaseFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider);
    }

    /**
     * Whether two fragments get the same instance depends on how each provider is scoped, because
     * each get happens once per call.
     */
    @Override
    public void injectMembers(ProfileBaseFragment profileBaseFragment) {
        // Fields are set in this order, and an exception from any provider leaves the earlier
        // fields set and the later ones unchanged.
        FragmentInjector.injectBus(profileBaseFragment, this.busProvider.get());
        FragmentInjector.injectAnalyticsHelper(profileBaseFragment, this.analyticsHelperProvider.get());
        FragmentInjector.injectAuthenticationManager(profileBaseFragment, this.authenticationManagerProvider.get());
        FragmentInjector.injectCrashHelper(profileBaseFragment, this.crashHelperProvider.get());
        FragmentInjector.injectNavigationListener(profileBaseFragment, this.navigationListenerProvider.get());
    }
}
