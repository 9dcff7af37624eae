/*
 * Fills a ProfileAuthenticatedSecondLevelFragment with five collaborators: Bus, AnalyticsHelper,
 * AuthenticationManager, CrashHelper and a Navigator.NavigationListener, each through a
 * FragmentInjector setter. The constructor only stores providers. Each injectMembers call resolves
 * every provider once, in the order shown, and passes each result on.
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

public final class ProfileAuthenticatedSecondLevelFragment_MembersInjector
implements MembersInjector<ProfileAuthenticatedSecondLevelFragment> {
    private final Provider<Bus> busProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;

    /**
     * Only stores the providers; no dependency is created until injectMembers runs, so one
     * injector can serve many fragments.
     */
    public ProfileAuthenticatedSecondLevelFragment_MembersInjector(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        this.busProvider = busProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.navigationListenerProvider = navigationListenerProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface; the argument order must match
     * the constructor's, which the distinct generic types enforce at compile time.
     */
    public static MembersInjector<ProfileAuthenticatedSecondLevelFragment> create(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        return new ProfileAuthenticatedSecondLevelFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider);
    }

    /**
     * Each call overwrites all five fields, so injecting twice leaves values from the second round
     * of provider calls.
     */
    @Override
    public void injectMembers(ProfileAuthenticatedSecondLevelFragment profileAuthenticatedSecondLevelFragment) {
        // The steps run in sequence, so if a provider's get throws, the fields before it are
        // already set and those after it are not.
        FragmentInjector.injectBus(profileAuthenticatedSecondLevelFragment, this.busProvider.get());
        FragmentInjector.injectAnalyticsHelper(profileAuthenticatedSecondLevelFragment, this.analyticsHelperProvider.get());
        FragmentInjector.injectAuthenticationManager(profileAuthenticatedSecondLevelFragment, this.authenticationManagerProvider.get());
        FragmentInjector.injectCrashHelper(profileAuthenticatedSecondLevelFragment, this.crashHelperProvider.get());
        FragmentInjector.injectNavigationListener(profileAuthenticatedSecondLevelFragment, this.navigationListenerProvider.get());
    }
}
