/*
 * Performs field injection for SignInActivity. It keeps one Provider per dependency and, when
 * injectMembers runs, takes a value from each Provider and assigns it to the activity. The Android
 * injector is set through the AppCompat activity injector helper, six shared dependencies through
 * CommonsInjector, and the light-box session manager directly on the activity's own field. The
 * Providers are queried again on every injectMembers call, so repeated injection hands out
 * whatever each Provider returns at that moment.
 */
package com.evtetec.hkdlprofile.login.views;

import com.evtetec.hkdlprofile.lightbox.LightBoxSessionManager;
import com.evtetec.wdpro.valdelio.Navigator.ValdelioLocationCallback;
import com.evtetec.wdpro.commons.CommonsInjector;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
    /**
     * Supplies the DispatchingAndroidInjector that the activity uses to inject objects it hosts,
     * such as fragments.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    private final Provider<Bus> busProvider;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<ValdelioLocationCallback> navigationListenerProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;
    private final Provider<LightBoxSessionManager> lightBoxSessionManagerProvider;

    /**
     * Only stores the Providers and never calls get, so no dependency is created until
     * injectMembers runs.
     */
    public SignInActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                          Provider<Bus> busProvider,
                                          Provider<AuthenticationManager> authenticationManagerProvider,
                                          Provider<ValdelioLocationCallback> navigationListenerProvider,
                                          Provider<AnalyticsHelper> analyticsHelperProvider,
                                          Provider<CrashHelper> crashHelperProvider,
                                          Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
                                          Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.busProvider = busProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
        this.lightBoxSessionManagerProvider = lightBoxSessionManagerProvider;
    }

    /**
     * Static equivalent of the constructor. The Providers must be passed in this exact order,
     * because every parameter of the same generic shape is matched by position.
     */
    public static MembersInjector<SignInActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
                                             Provider<Bus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider,
                                             Provider<ValdelioLocationCallback> navigationListenerProvider,
                                             Provider<AnalyticsHelper> analyticsHelperProvider,
                                             Provider<CrashHelper> crashHelperProvider,
                                             Provider<NotificationTracker> adobeNotificationTrackingHelperProvider,
                                             Provider<LightBoxSessionManager> lightBoxSessionManagerProvider) {
        return new SignInActivity_MembersInjector(androidInjectorProvider, busProvider,
                authenticationManagerProvider, navigationListenerProvider,
                analyticsHelperProvider, crashHelperProvider,
                adobeNotificationTrackingHelperProvider, lightBoxSessionManagerProvider);
    }

    @Override
    public void injectMembers(SignInActivity instance) {
        // Injection runs from the base activity's injector through the shared helpers to the
        // activity's own field. Each get happens inline, so a Provider that throws stops injection
        // and leaves all later fields unset.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        CommonsInjector.injectBus(instance, busProvider.get());
        CommonsInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
        CommonsInjector.injectNavigationListener(instance, navigationListenerProvider.get());
        CommonsInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
        CommonsInjector.injectCrashHelper(instance, crashHelperProvider.get());
        CommonsInjector.injectAdobeNotificationTrackingHelper(instance, adobeNotificationTrackingHelperProvider.get());
        // Routed through this class's own static helper rather than CommonsInjector, because the
        // field belongs to SignInActivity itself.
        injectLightBoxSessionManager(instance, lightBoxSessionManagerProvider.get());
    }

    /**
     * Public and static, so other injectors can set this one field alone. It writes the field
     * directly, so lightBoxSessionManager must stay visible to this package. Passing null is not
     * checked and simply stores null.
     */
    public static void injectLightBoxSessionManager(SignInActivity instance,
                                                    LightBoxSessionManager lightBoxSessionManager) {
        instance.lightBoxSessionManager = lightBoxSessionManager;
    }
}
