/*
 * Fills an ARBaseActivity's injected fields from seven providers. injectMembers first passes the
 * bus, authentication manager, navigation listener, analytics helper and crash helper to
 * BaseActivityInjector for the inherited base-activity fields. It then assigns the activity's own
 * analyticsHelper, crashHelper, arNetworkManager and arEnvironment. Each static inject method sets
 * one of those four fields and can be used without building an injector.
 */
package com.evtetec.wdpro.hkdl_ar_lib.activities;

import com.evtetec.wdpro.hkdl_ar_lib.environment.AREnvironment;
import com.evtetec.wdpro.hkdl_ar_lib.http.ARNetworkManager;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import shared.core.common.navigation.listeners.NavigationListener;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;
import shared.core.common.activities.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ARBaseActivity_MembersInjector implements MembersInjector<ARBaseActivity> {
    /**
     * The providers are stored unresolved and are queried only when injectMembers runs.
     */
    private final Provider<Bus> busProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    private final Provider<NavigationListener> navigationListenerProvider;

    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    private final Provider<CrashHelper> crashHelperProvider;

    private final Provider<ARNetworkManager> arNetworkManagerProvider;

    private final Provider<AREnvironment> arEnvironmentProvider;

    public ARBaseActivity_MembersInjector(Provider<Bus> busProvider,
                                          Provider<AuthenticationManager> authenticationManagerProvider,
                                          Provider<NavigationListener> navigationListenerProvider,
                                          Provider<AnalyticsHelper> analyticsHelperProvider,
                                          Provider<CrashHelper> crashHelperProvider,
                                          Provider<ARNetworkManager> arNetworkManagerProvider,
                                          Provider<AREnvironment> arEnvironmentProvider) {
        this.busProvider = busProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.arNetworkManagerProvider = arNetworkManagerProvider;
        this.arEnvironmentProvider = arEnvironmentProvider;
    }

    /**
     * Returns a new injector on each call and, like the constructor, resolves no provider.
     */
    public static MembersInjector<ARBaseActivity> create(Provider<Bus> busProvider,
                                             Provider<AuthenticationManager> authenticationManagerProvider,
                                             Provider<NavigationListener> navigationListenerProvider,
                                             Provider<AnalyticsHelper> analyticsHelperProvider,
                                             Provider<CrashHelper> crashHelperProvider,
                                             Provider<ARNetworkManager> arNetworkManagerProvider,
                                             Provider<AREnvironment> arEnvironmentProvider) {
        return new ARBaseActivity_MembersInjector(
                busProvider,
                authenticationManagerProvider,
                navigationListenerProvider,
                analyticsHelperProvider,
                crashHelperProvider,
                arNetworkManagerProvider,
                arEnvironmentProvider);
    }

    @Override
    public void injectMembers(ARBaseActivity instance) {
        // Base-class fields are set before the activity's own fields, and each provider's get runs
        // here at injection time.
        BaseActivityInjector.injectBus(instance, busProvider.get());
        BaseActivityInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
        BaseActivityInjector.injectNavigationListener(instance, navigationListenerProvider.get());
        BaseActivityInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        BaseActivityInjector.injectCrashHelper(instance, crashHelperProvider.get());
        // The analytics and crash providers are queried a second time here, so if a provider is
        // not scoped, the subclass fields may hold a different object than the base-class fields.
        instance.analyticsHelper = analyticsHelperProvider.get();
        instance.crashHelper = crashHelperProvider.get();
        // These are direct field writes that compile only because the injector shares the
        // activity's package and the fields are package-private or protected; moving either class
        // to another package breaks them.
        instance.arNetworkManager = arNetworkManagerProvider.get();
        instance.arEnvironment = arEnvironmentProvider.get();
    }

    /**
     * Sets only the activity's own field and leaves the base-class analytics helper, which
     * injectMembers also sets, untouched.
     */
    public static void injectAnalyticsHelper(ARBaseActivity instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectCrashHelper(ARBaseActivity instance, CrashHelper crashHelper) {
        instance.crashHelper = crashHelper;
    }

    /**
     * Stores the argument as given, with no null check.
     */
    public static void injectArNetworkManager(ARBaseActivity instance, ARNetworkManager arNetworkManager) {
        instance.arNetworkManager = arNetworkManager;
    }

    public static void injectArEnvironment(ARBaseActivity instance, AREnvironment arEnvironment) {
        instance.arEnvironment = arEnvironment;
    }
}
