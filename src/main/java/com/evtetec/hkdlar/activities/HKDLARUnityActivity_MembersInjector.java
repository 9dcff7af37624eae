/*
 * Fills HKDLARUnityActivity's injected fields from fourteen providers. injectMembers resolves each
 * provider once per call and assigns the results in a fixed order. It sets the Android injector
 * first through DaggerAppCompatActivity_MembersInjector, then six fields through CommonsInjector,
 * then the activity's own seven fields through the static inject methods here. The static setters
 * write non-private fields directly, so other code can set one field without resolving the rest.
 * Two providers yield AnalyticsHelper: one feeds CommonsInjector and the other feeds the
 * activity's own field, and they may supply different objects.
 */
package com.evtetec.hkdlar.activities;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import com.evtetec.hkdlar.di.interfaces.HKDLAREnvironment;
import com.evtetec.hkdlar.unity.interfaces.HKDLARHttpAPI;
import com.evtetec.hkdlcore.di.managers.HKDLRetrofitManager;
import com.evtetec.hkdlprofile.HKDLProfileConfiguration;
import com.evtetec.wdpro.valdelio.ValdelioNavigation.ValdelioLocationCallback;
import com.evtetec.wdpro.commons.CommonsInjector;
import com.evtetec.wdpro.commons.monitor.LocationMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.squareup.otto.Bus;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import app.tracking.CrashHelper;

import analytics4.NotificationTracker;

import com.evtetec.wdpro.analytics.AnalyticsHelper;

import mapfeature.MapFeatureToggle;

public final class HKDLARUnityActivity_MembersInjector implements MembersInjector<HKDLARUnityActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
    /**
     * Feeds CommonsInjector.injectNotificationTracker; the activity has no setter for it in this
     * class.
     */
    private final Provider<NotificationTracker> adobeNotificationTrackingHelperProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    /**
     * The second AnalyticsHelper source. It sets the field written by injectAnalyticsHelper here,
     * while analyticsHelperProvider goes to CommonsInjector.
     */
    private final Provider<AnalyticsHelper> analyticsHelperProvider2;
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<Bus> busProvider;
    private final Provider<CrashHelper> crashHelperProvider;
    private final Provider<HKDLAREnvironment> environmentProvider;
    private final Provider<HKDLARHttpAPI> hkdlarHttpAPIProvider;
    private final Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider;
    private final Provider<LocationMonitor> locationMonitorProvider;
    private final Provider<MapFeatureToggle> mapFeatureToggleProvider;
    private final Provider<ValdelioLocationCallback> navigationListenerProvider;
    private final Provider<HKDLRetrofitManager> retrofitManagerProvider;

    /**
     * Parameters follow the assignment order in injectMembers, not the field declaration order.
     * Two parameters share the type Provider<AnalyticsHelper>, so passing them in swapped order
     * still compiles but writes each helper to the other field.
     */
    public HKDLARUnityActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<ValdelioLocationCallback> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<NotificationTracker> adobeNotificationTrackingHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider2, Provider<HKDLAREnvironment> environmentProvider, Provider<LocationMonitor> locationMonitorProvider, Provider<HKDLARHttpAPI> hkdlarHttpAPIProvider, Provider<HKDLRetrofitManager> retrofitManagerProvider, Provider<MapFeatureToggle> mapFeatureToggleProvider, Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.busProvider = busProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.navigationListenerProvider = navigationListenerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.crashHelperProvider = crashHelperProvider;
        this.adobeNotificationTrackingHelperProvider = adobeNotificationTrackingHelperProvider;
        this.analyticsHelperProvider2 = analyticsHelperProvider2;
        this.environmentProvider = environmentProvider;
        this.locationMonitorProvider = locationMonitorProvider;
        this.hkdlarHttpAPIProvider = hkdlarHttpAPIProvider;
        this.retrofitManagerProvider = retrofitManagerProvider;
        this.mapFeatureToggleProvider = mapFeatureToggleProvider;
        this.hkdlProfileConfigurationProvider = hkdlProfileConfigurationProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(HKDLARUnityActivity instance) {
        // Base members are set before any of the activity's own fields, and every provider is
        // resolved here on each call, so a provider that makes new objects gives each injection
        // fresh instances.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, this.androidInjectorProvider.get());
        CommonsInjector.injectBus(instance, this.busProvider.get());
        CommonsInjector.injectAuthenticationManager(instance, this.authenticationManagerProvider.get());
        CommonsInjector.injectNavigationListener(instance, this.navigationListenerProvider.get());
        CommonsInjector.injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
        CommonsInjector.injectCrashHelper(instance, this.crashHelperProvider.get());
        CommonsInjector.injectNotificationTracker(instance, this.adobeNotificationTrackingHelperProvider.get());
        // Uses the second provider to write HKDLARUnityActivity.analyticsHelper, separate from the
        // value passed to CommonsInjector.injectAnalyticsHelper above.
        injectAnalyticsHelper(instance, this.analyticsHelperProvider2.get());
        injectEnvironment(instance, this.environmentProvider.get());
        injectLocationMonitor(instance, this.locationMonitorProvider.get());
        injectHkdlarHttpAPI(instance, this.hkdlarHttpAPIProvider.get());
        injectRetrofitManager(instance, this.retrofitManagerProvider.get());
        injectMapFeatureToggle(instance, this.mapFeatureToggleProvider.get());
        injectHkdlProfileConfiguration(instance, this.hkdlProfileConfigurationProvider.get());
    }

    /**
     * Returns the injector typed as MembersInjector; arguments go straight to the constructor in
     * the same order, so the same swap risk applies.
     */
    public static MembersInjector<HKDLARUnityActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<Bus> busProvider, Provider<AuthenticationManager> authenticationManagerProvider, Provider<ValdelioLocationCallback> navigationListenerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CrashHelper> crashHelperProvider, Provider<NotificationTracker> adobeNotificationTrackingHelperProvider, Provider<AnalyticsHelper> analyticsHelperProvider2, Provider<HKDLAREnvironment> environmentProvider, Provider<LocationMonitor> locationMonitorProvider, Provider<HKDLARHttpAPI> hkdlarHttpAPIProvider, Provider<HKDLRetrofitManager> retrofitManagerProvider, Provider<MapFeatureToggle> mapFeatureToggleProvider, Provider<HKDLProfileConfiguration> hkdlProfileConfigurationProvider) {
        return new HKDLARUnityActivity_MembersInjector(androidInjectorProvider, busProvider, authenticationManagerProvider, navigationListenerProvider, analyticsHelperProvider, crashHelperProvider, adobeNotificationTrackingHelperProvider, analyticsHelperProvider2, environmentProvider, locationMonitorProvider, hkdlarHttpAPIProvider, retrofitManagerProvider, mapFeatureToggleProvider, hkdlProfileConfigurationProvider);
    }

    /**
     * Each static setter writes one field with no null check, so passing null stores null in that
     * field.
     */
    public static void injectAnalyticsHelper(HKDLARUnityActivity instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectEnvironment(HKDLARUnityActivity instance, HKDLAREnvironment environment) {
        instance.environment = environment;
    }

    public static void injectLocationMonitor(HKDLARUnityActivity instance, LocationMonitor locationMonitor) {
        instance.locationMonitor = locationMonitor;
    }

    public static void injectHkdlarHttpAPI(HKDLARUnityActivity instance, HKDLARHttpAPI hkdlarHttpAPI) {
        instance.hkdlarHttpAPI = hkdlarHttpAPI;
    }

    public static void injectRetrofitManager(HKDLARUnityActivity instance, HKDLRetrofitManager retrofitManager) {
        instance.retrofitManager = retrofitManager;
    }

    public static void injectMapFeatureToggle(HKDLARUnityActivity instance, MapFeatureToggle mapFeatureToggle) {
        instance.mapFeatureToggle = mapFeatureToggle;
    }

    public static void injectHkdlProfileConfiguration(HKDLARUnityActivity instance, HKDLProfileConfiguration hkdlProfileConfiguration) {
        instance.hkdlProfileConfiguration = hkdlProfileConfiguration;
    }
}
