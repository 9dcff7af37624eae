/*
 * Sets the five injected fields of a DaggerOptionalBaseFragment: event bus, analytics helper,
 * authentication manager, crash helper and navigation listener. It follows the activity injector's
 * pattern of one provider and one static setter per field. It has no notification tracker
 * provider, and its constructor takes the providers in a different order from that injector.
 */
package com.evtetec.wdpro.ma.support.core.common;

import dagger.MembersInjector;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.StickyEventBus;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

public final class DaggerOptionalBaseFragment_MembersInjector implements MembersInjector<DaggerOptionalBaseFragment> {
    /**
     * There is one provider per injected field, and each is read only inside injectMembers.
     */
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<StickyEventBus> busProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<Navigator.NavigationListener> navigationListenerProvider;

    /**
     * The argument order here is bus, analytics, authentication, crash, navigation. Each parameter
     * has a distinct Provider type, so passing them in another order will not compile.
     */
    public DaggerOptionalBaseFragment_MembersInjector(Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        this.busProvider = busProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.navigationListenerProvider = navigationListenerProvider;
    }

    /**
     * create is a static shortcut for the constructor and uses the same argument order.
     */
    public static MembersInjector<DaggerOptionalBaseFragment> create(Provider<StickyEventBus> busProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<CrashHelper> crashHelperProvider, Provider<Navigator.NavigationListener> navigationListenerProvider) {
        return new DaggerOptionalBaseFragment_MembersInjector(busProvider, analyticsHelperProvider, authenticationManagerProvider, crashHelperProvider, navigationListenerProvider);
    }

    /**
     * Each static inject method only assigns one field of the given fragment and reads no
     * provider, so it can be used on its own to set or replace that field.
     */
    public static void injectAnalyticsHelper(DaggerOptionalBaseFragment daggerOptionalBaseFragment, AnalyticsHelper analyticsHelper) {
        daggerOptionalBaseFragment.analyticsHelper = analyticsHelper;
    }

    public static void injectAuthenticationManager(DaggerOptionalBaseFragment daggerOptionalBaseFragment, AuthenticationManager authenticationManager) {
        daggerOptionalBaseFragment.authenticationManager = authenticationManager;
    }

    public static void injectBus(DaggerOptionalBaseFragment daggerOptionalBaseFragment, StickyEventBus bus) {
        daggerOptionalBaseFragment.bus = bus;
    }

    public static void injectCrashHelper(DaggerOptionalBaseFragment daggerOptionalBaseFragment, CrashHelper crashHelper) {
        daggerOptionalBaseFragment.crashHelper = crashHelper;
    }

    public static void injectNavigationListener(DaggerOptionalBaseFragment daggerOptionalBaseFragment, Navigator.NavigationListener valdelioLocationCallback) {
        daggerOptionalBaseFragment.navigationListener = valdelioLocationCallback;
    }

    /**
     * injectMembers follows the constructor's order, setting bus, analytics helper, authentication
     * manager, crash helper, then navigation listener, and it reads each provider once per call.
     */
    public void injectMembers(DaggerOptionalBaseFragment daggerOptionalBaseFragment) {
        injectBus(daggerOptionalBaseFragment, this.busProvider.get());
        injectAnalyticsHelper(daggerOptionalBaseFragment, this.analyticsHelperProvider.get());
        injectAuthenticationManager(daggerOptionalBaseFragment, this.authenticationManagerProvider.get());
        injectCrashHelper(daggerOptionalBaseFragment, this.crashHelperProvider.get());
        injectNavigationListener(daggerOptionalBaseFragment, this.navigationListenerProvider.get());
    }
}
