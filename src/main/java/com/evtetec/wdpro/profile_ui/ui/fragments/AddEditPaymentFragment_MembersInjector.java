/*
 * Fills an AddEditPaymentFragment in two layers. The five collaborators it shares with the other
 * fragments go through FragmentInjector setters. The three payment-screen ones, PaymentManager,
 * ReachabilityMonitor and ProfileConfiguration, go through this class's own static setters, which
 * assign the fragment's fields directly. Each injectMembers call resolves every provider once, in
 * the listed order, and stores the results. The static setters can also be called alone to set one
 * field from a value that is already resolved.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.commons.FragmentInjector;
import com.evtetec.wdpro.commons.monitor.ReachabilityMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.profile_ui.ProfileConfiguration;
import com.evtetec.wdpro.profile_ui.manager.PaymentManager;
import com.squareup.otto.Bus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.MembersInjector;

public final class AddEditPaymentFragment_MembersInjector
implements MembersInjector<AddEditPaymentFragment> {
    private final Provider<Bus> busProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;
    /**
     * This provider is resolved once per injectMembers call, so whether fragments share a
     * PaymentManager depends on how its binding is scoped.
     */
    private final Provider<PaymentManager> paymentManagerProvider;
    private final Provider<ReachabilityMonitor> reachabilityMonitorProvider;
    private final Provider<ProfileConfiguration> profileConfigurationProvider;

    /**
     * All eight providers are kept for the injector's lifetime; none is resolved here, so
     * construction never triggers building a dependency.
     */
    public AddEditPaymentFragment_MembersInjector(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<PaymentManager> paymentManagerProvider, Provider<ReachabilityMonitor> reachabilityMonitorProvider, Provider<ProfileConfiguration> profileConfigurationProvider) {
        this.busProvider = busProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.paymentManagerProvider = paymentManagerProvider;
        this.reachabilityMonitorProvider = reachabilityMonitorProvider;
        this.profileConfigurationProvider = profileConfigurationProvider;
    }

    /**
     * The argument order is the same as the constructor's, and the returned object is typed as
     * MembersInjector so callers see only injectMembers.
     */
    public static MembersInjector<AddEditPaymentFragment> create(Provider<Bus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider, Provider<PaymentManager> paymentManagerProvider, Provider<ReachabilityMonitor> reachabilityMonitorProvider, Provider<ProfileConfiguration> profileConfigurationProvider) {
        return new AddEditPaymentFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider, paymentManagerProvider, reachabilityMonitorProvider, profileConfigurationProvider);
    }

    @Override
    public void injectMembers(AddEditPaymentFragment addEditPaymentFragment) {
        // The shared fields are filled first; if a provider throws partway through, the earlier
        // fields hold new values while the later ones keep their previous ones.
        FragmentInjector.injectBus(addEditPaymentFragment, this.busProvider.get());
        FragmentInjector.injectAnalyticsHelper(addEditPaymentFragment, this.analyticsHelperProvider.get());
        FragmentInjector.injectAuthenticationManager(addEditPaymentFragment, this.authenticationManagerProvider.get());
        FragmentInjector.injectCrashHelper(addEditPaymentFragment, this.crashHelperProvider.get());
        FragmentInjector.injectNavigationListener(addEditPaymentFragment, this.navigationListenerProvider.get());
        // From here on the fields belong to AddEditPaymentFragment itself, so this class writes
        // them instead of FragmentInjector.
        AddEditPaymentFragment_MembersInjector.injectPaymentManager(addEditPaymentFragment, this.paymentManagerProvider.get());
        AddEditPaymentFragment_MembersInjector.injectReachabilityMonitor(addEditPaymentFragment, this.reachabilityMonitorProvider.get());
        AddEditPaymentFragment_MembersInjector.injectProfileConfiguration(addEditPaymentFragment, this.profileConfigurationProvider.get());
    }

    /**
     * This is a plain field write with no null check, and it compiles only while the fragment's
     * field stays visible to this package.
     */
    public static void injectPaymentManager(AddEditPaymentFragment addEditPaymentFragment, PaymentManager paymentManager) {
        addEditPaymentFragment.paymentManager = paymentManager;
    }

    /**
     * Any earlier value is overwritten, so a second injection replaces the monitor with whatever
     * the provider returns then.
     */
    public static void injectReachabilityMonitor(AddEditPaymentFragment addEditPaymentFragment, ReachabilityMonitor reachabilityMonitor) {
        addEditPaymentFragment.reachabilityMonitor = reachabilityMonitor;
    }

    /**
     * The same direct assignment as the two setters above; passing null here leaves the fragment's
     * field null.
     */
    public static void injectProfileConfiguration(AddEditPaymentFragment addEditPaymentFragment, ProfileConfiguration profileConfiguration) {
        addEditPaymentFragment.profileConfiguration = profileConfiguration;
    }
}
