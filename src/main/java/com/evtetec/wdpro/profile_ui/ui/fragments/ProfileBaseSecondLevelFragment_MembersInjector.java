/*
 * Fills a ProfileBaseSecondLevelFragment with the same five collaborators as the other fragment
 * injectors: Bus, AnalyticsHelper, AuthenticationManager, CrashHelper and
 * Navigator.NavigationListener. Each is stored through a FragmentInjector setter. Building the
 * injector only records the providers, and every injectMembers call asks each provider once and
 * hands the result to its setter.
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

public final class ProfileBaseSecondLevelFragment_MembersInjector
implements MembersInjector<ProfileBaseSecondLevelFragment> {
    private final Provider<Bus> busProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    /**
     * This is the last provider asked in injectMembers, so its field is written after the other
     * four.
     */
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;

    /**
     * The constructor only stores the providers, so it never triggers creation of a dependency and
     * one injector can fill many fragments.
     */
    public ProfileBaseSecondLevelFragment_MembersInjector(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        this.busProvider = busProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.navigationListenerProvider = navigationListenerProvider;
    }

    /**
     * Exposes the instance as MembersInjector; because the five provider types differ, passing
     * them out of order is a compile error.
     */
    public static MembersInjector<ProfileBaseSecondLevelFragment> create(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        return new ProfileBaseSecondLevelFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider);
    }

    /**
     * Calling this again on the same fragment overwrites all five fields with fresh results from
     * the providers.
     */
    @Override
    public void injectMembers(ProfileBaseSecondLevelFragment profileBaseSecondLevelFragment) {
        // Runs top to bottom; if any get throws, the fields set so far keep their new values and
        // the remaining ones are not touched.
        FragmentInjector.injectBus(profileBaseSecondLevelFragment, this.busProvider.get());
        FragmentInjector.injectAnalyticsHelper(profileBaseSecondLevelFragment, this.analyticsHelperProvider.get());
        FragmentInjector.injectAuthenticationManager(profileBaseSecondLevelFragment, this.authenticationManagerProvider.get());
        FragmentInjector.injectCrashHelper(profileBaseSecondLevelFragment, this.crashHelperProvider.get());
        FragmentInjector.injectNavigationListener(profileBaseSecondLevelFragment, this.navigationListenerProvider.get());
    }
}
